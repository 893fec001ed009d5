// Stand-in for the ad SDK's interstitial ad, which no registry serves: it fetches and shows no ads,
// it only marks itself loaded when asked to load and tells its listener.
package com.google.android.gms.ads;

import android.content.Context;

public class f {
	private a_2 listener;
	private boolean loaded = false;

	public f(Context context) {
	}

	// set the ad unit id: the stand-in has no units
	public void a(String adUnitId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	// load an ad
	public void a(b_2 request) {
		loaded = true;
		if (listener != null)
			listener.a();
	}

	public boolean a() {
		return loaded;
	}

	// show the ad: the stand-in shows nothing
	public void b() {
	}
}
