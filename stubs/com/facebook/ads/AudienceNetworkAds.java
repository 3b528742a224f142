// A stand-in for the Audience Network ad SDK (com.facebook.ads): there is no ad network here.
package com.facebook.ads;

import android.content.Context;

/** Starts the ad SDK: with no ad network, there is nothing to start. */
public class AudienceNetworkAds {
	
	public static void initialize(Context context) {
	}
}
