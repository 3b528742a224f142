// A stand-in for the Audience Network ad SDK (com.facebook.ads): there is no ad network here.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner's place on the screen. It takes the full width and the height that its AdSize gives;
 * with no ad network, it stays empty.
 */
public class AdView extends View {
	
	private final AdSize adSize;
	
	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.adSize = adSize;
	}
	
	/**
	 * Loads nothing here, unlike the real banner.
	 */
	public void loadAd() {
	}
	
	/** With no ad loaded, a banner holds nothing that needs freeing. */
	public void destroy() {
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = Math.round(adSize.heightDp * getResources().getDisplayMetrics().density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}
}
