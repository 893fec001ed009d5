package com.pg.mediagom;

import com.google.android.gms.ads.a_2;

final class InterstitialListener extends a_2 {
    @Override
    public void a() {
        // Reads the static field, so it acts on the interstitial most recently created by
        // showInterstitial.
        ListActivity.interstitial.b();
    }
}
