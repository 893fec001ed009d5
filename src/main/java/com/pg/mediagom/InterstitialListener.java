/*
 * Shows ListActivity's static interstitial as soon as an ad finishes loading.
 */
package com.pg.mediagom;

import com.google.android.gms.ads.AdListener;

final class InterstitialListener extends AdListener {
    @Override
    public void onAdLoaded() {
        ListActivity.interstitial.show();
    }
}
