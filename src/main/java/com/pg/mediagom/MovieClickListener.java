/*
 * Makes every second tap on a movie open it. A tap with no ad pending loads a new interstitial and
 * sets adPending. The next tap opens the server dialog for the row tapped then and clears the
 * flag. For example, tapping row 2 shows an ad, and then tapping row 5 opens row 5's movie.
 */
package com.pg.mediagom;

import android.view.View;
import android.widget.AdapterView;

import com.pg.data.MxPlayerLauncher;

class MovieClickListener implements AdapterView.OnItemClickListener {
    private final ListHandler handler;

    MovieClickListener(ListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (handler.listActivity.adPending) {
            // The list indexed must match the adapter currently shown, and filtered says which
            // list that is.
            if (handler.listActivity.filtered)
                MxPlayerLauncher.showServerDialog(
                        handler.listActivity.filteredMovies
                                .get(position),
                        handler.listActivity.activity);
            else
                MxPlayerLauncher.showServerDialog(
                        handler.listActivity.movies.get(position),
                        handler.listActivity.activity);
            handler.listActivity.adPending = false;
        } else {
            ListActivity.showInterstitial(handler.listActivity);
            handler.listActivity.adPending = true;
        }
    }
}
