/*
 * Receives ListLoaderThread's result on the UI thread. A what of 0 means the load failed and only
 * a toast appears; any other value carries the movie list in obj. On success it ends the loading
 * state, loads the banner ad, stores the list, and wires up the adapter, the search button and row
 * clicks.
 */
package com.pg.mediagom;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.pg.adapter.MovieAdapter;
import com.pg.data.Movie;
import com.pg.data.WebUtils;
import com.pg.gomcineplayer.R;

import java.util.ArrayList;

class ListHandler extends Handler {
    final ListActivity listActivity;

    ListHandler(ListActivity listActivity) {
        super();
        this.listActivity = listActivity;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.what == 0) {
            Toast.makeText(listActivity.activity, "Error in loading data",
                    Toast.LENGTH_SHORT).show();
        } else {
            listActivity.progressDialog.dismiss();
            listActivity.isLoading = false;
            WebUtils.loadAd((AdView) listActivity.findViewById(R.id.adView));
            // Unchecked cast; obj is the ArrayList that the loader or onCreate put in the message.
            listActivity.movies = (ArrayList<Movie>) msg.obj;
            listActivity.adapter = new MovieAdapter(listActivity.activity,
                    listActivity.movies);
            listActivity.searchButton = (Button) listActivity
                    .findViewById(R.id.btnSearch);
            listActivity.searchButton
                    .setOnClickListener(new SearchClickListener(this));
            listActivity.listView.setAdapter(listActivity.adapter);
            // The click listener reads listActivity through this handler, so it sees later filter
            // changes.
            listActivity.listView.setOnItemClickListener(new MovieClickListener(
                    this));
        }

    }
}
