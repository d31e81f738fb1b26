// Stand-in for the ad service's AdView: a plain coloured banner bar; it loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.GRAY);
	}
	/**
	 * Does nothing, unlike the real AdView, which loads an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
