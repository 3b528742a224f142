// A stand-in for the Audience Network ad SDK (com.facebook.ads): there is no ad network here.
package com.facebook.ads;

/** What an interstitial tells its caller. */
public interface InterstitialAdListener {
	
	void onInterstitialDisplayed(Ad ad);
	
	void onInterstitialDismissed(Ad ad);
	
	void onError(Ad ad, AdError adError);
	
	void onAdLoaded(Ad ad);
	
	void onAdClicked(Ad ad);
	
	void onLoggingImpression(Ad ad);
}
