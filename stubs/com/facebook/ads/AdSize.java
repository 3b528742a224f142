// A stand-in for the Audience Network ad SDK (com.facebook.ads): there is no ad network here.
package com.facebook.ads;

/** A banner's size: the full width and this height in dp. */
public enum AdSize {
	BANNER_HEIGHT_50(50);
	
	final int heightDp;
	
	AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
