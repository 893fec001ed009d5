/*
 * Parses the movie list at the activity's saved link off the UI thread. It posts the list to the
 * activity's handler as what 1, or sends what 0 if parsing throws.
 */
package com.pg.mediagom;

import android.os.Message;

import com.pg.data.Movie;
import com.pg.data.VideoParser;

import java.util.ArrayList;

class ListLoaderThread extends Thread {
    private final ListActivity activity;

    ListLoaderThread(ListActivity listActivity) {
        super();
        this.activity = listActivity;
    }

    @Override
    public void run() {
        // Replaced by the parse result; only a successful parse is sent.
        ArrayList<Movie> movies = new ArrayList<Movie>();
        try {
            movies = VideoParser.parseJsonList(activity.listLink);
            Message msg = activity.handler.obtainMessage(1, movies);
            activity.handler.sendMessage(msg);
        } catch (Exception e) {
            activity.handler.sendEmptyMessage(0);
        }
    }
}
