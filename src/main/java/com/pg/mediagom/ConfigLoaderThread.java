/*
 * Does the background part of MainActivity startup. It checks connectivity, fetches the config
 * when online, then signals the handler so the main screen is built on the UI thread.
 */
package com.pg.mediagom;

import android.os.Handler;

import com.pg.data.WebUtils;

class ConfigLoaderThread extends Thread {
    private final Handler handler;
    private final MainActivity activity;

    ConfigLoaderThread(MainActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (activity.isOnline()) {
            // Set before the fetch, so online stays true even when the fetch fails and config
            // becomes null.
            activity.online = true;
            MainActivity.config = WebUtils.fetchAppConfig();
            handler.sendEmptyMessage(0);
        } else {
            // Sends the same message either way, since MenuHandler does not look at what; config
            // keeps its previous static value.
            handler.sendEmptyMessage(0);
        }
    }
}
