// A stand-in for the Audience Network ad SDK (com.facebook.ads): there is no ad network here.
package com.facebook.ads;

/** Why an ad could not be loaded. */
public class AdError {
	
	private final String errorMessage;
	
	public AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
}
