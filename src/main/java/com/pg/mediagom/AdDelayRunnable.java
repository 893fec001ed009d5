/*
 * Shows MainActivity's interstitial when run, but only if it has finished loading by then;
 * otherwise nothing happens and there is no retry.
 */
package com.pg.mediagom;

class AdDelayRunnable implements Runnable {
    private final MenuHandler handler;

    AdDelayRunnable(MenuHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (handler.activity.interstitial.isLoaded())
            handler.activity.interstitial.show();
    }
}
