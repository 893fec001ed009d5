// Stand-in for the ad SDK's banner view, which no registry serves: a plain view that loads and shows no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// the stand-in loads nothing
	public void loadAd(AdRequest request) {
	}
}
