// A stand-in for the Audience Network ad SDK (com.facebook.ads): there is no ad network here.
package com.facebook.ads;

import android.content.Context;

/**
 * A full-screen ad. With no ad network, every load ends in the listener's onError, and show()
 * has nothing to show.
 */
public class InterstitialAd implements Ad {
	
	public InterstitialAd(Context context, String placementId) {
	}
	
	public LoadConfigBuilder buildLoadAdConfig() {
		return new LoadConfigBuilder();
	}
	
	public void loadAd(LoadConfig config) {
		// Always fails at once; the real SDK loads over the network.
		config.listener.onError(this, new AdError("No ad could be loaded: there is no ad network."));
	}
	
	public boolean show() {
		return false;
	}
	
	public static class LoadConfigBuilder {
		
		private InterstitialAdListener listener;
		
		public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
			this.listener = listener;
			return this;
		}
		
		public LoadConfig build() {
			return new LoadConfig(listener);
		}
	}
	
	public static class LoadConfig {
		
		private final InterstitialAdListener listener;
		
		private LoadConfig(InterstitialAdListener listener) {
			this.listener = listener;
		}
	}
}
