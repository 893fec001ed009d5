/*
 * Handles taps on the main menu. Row 0 opens ListActivity when the config thread found a network
 * and shows the no-internet dialog otherwise. Row 1 opens a share chooser with the app's store
 * page. A config whose change field is "yes" overrides both.
 */
package com.pg.mediagom;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;

import com.pg.data.MxPlayerLauncher;

class MenuClickListener implements AdapterView.OnItemClickListener {
    private final MenuHandler handler;

    MenuClickListener(MenuHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // When the config's change field is exactly "yes", every menu tap shows the deprecation
        // dialog with the change link instead of its normal action.
        if (MainActivity.config != null && MainActivity.config.change.equals("yes"))
            MxPlayerLauncher.showDeprecatedDialog(handler.activity,
                    MainActivity.config.changeLink);
        else {
            switch (position) {
            case 0:
                // online is set before MenuHandler's message is sent, so its value is final by the
                // time the menu exists.
                if (handler.activity.online) {
                    Intent toVideoListActivity = new Intent(
                            handler.activity.getApplicationContext(),
                            ListActivity.class);
                    handler.activity.startActivity(toVideoListActivity);
                } else {
                    handler.activity.showNoInternetDialog();
                }
                break;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/html");
                // The HTML paragraph is turned into styled text, so only the page address is
                // shared.
                share.putExtra(Intent.EXTRA_TEXT,
                        Html.fromHtml("<p>https://play.google.com/store/apps/details?id=com.pg.gomcineplayer</p>"));
                handler.activity.startActivity(Intent.createChooser(share,
                        "Share using"));
                break;

            }
        }
    }
}
