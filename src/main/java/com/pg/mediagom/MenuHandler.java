/*
 * Builds MainActivity's main screen on the UI thread once ConfigLoaderThread reports, whatever the
 * message's what. It saves the config's movies link for ListActivity, loads the banner, binds the
 * menu and schedules AdDelayRunnable.
 */
package com.pg.mediagom;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.pg.adapter.MenuAdapter;
import com.pg.data.WebUtils;
import com.pg.gomcineplayer.R;

class MenuHandler extends Handler {
    final MainActivity activity;

    MenuHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        // load main screen
        activity.setContentView(R.layout.activity_main);
        // setting the new movie link as saved link in shared preferences
        activity.editor = activity.prefs.edit();
        if (MainActivity.config != null)
            activity.editor
                    .putString("List Link", MainActivity.config.moviesLink);
        // With a null config nothing is put, so a link saved by an earlier run stays in place;
        // commit writes synchronously.
        activity.editor.commit();
        WebUtils.loadAd((AdView) activity.findViewById(R.id.adView));
        activity.menuAdapter = new MenuAdapter(activity, activity.menuItems);
        ListView list = (ListView) activity.findViewById(R.id.listMenu);
        list.setAdapter(activity.menuAdapter);
        list.setOnItemClickListener(new MenuClickListener(this));
        // Gives the interstitial 3000 ms to load before a single attempt to show it.
        new Handler().postDelayed(new AdDelayRunnable(this), 3000);
    }
}
