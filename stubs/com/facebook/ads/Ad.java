// A stand-in for the Audience Network ad SDK (com.facebook.ads): there is no ad network here.
package com.facebook.ads;

/** What an ad listener is told about: here, the interstitial that called it. */
public interface Ad {
}
