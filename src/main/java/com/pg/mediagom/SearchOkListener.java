/*
 * Filters ListActivity's full movie list by the search text and shows the matches. It always
 * searches movies, not the current filtered list, so a search replaces any genre filter.
 */
package com.pg.mediagom;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.pg.adapter.MovieAdapter;
import com.pg.data.Movie;

import java.util.ArrayList;

class SearchOkListener implements View.OnClickListener {
    private final Dialog dialog;
    private final SearchClickListener clickListener;
    private final EditText searchText;

    SearchOkListener(SearchClickListener clickListener, EditText txtFind,
            Dialog dialog) {
        this.clickListener = clickListener;
        this.searchText = txtFind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        clickListener.handler.listActivity.filteredMovies = new ArrayList<Movie>();
        for (Movie movie : clickListener.handler.listActivity.movies) {
            // Case-insensitive substring match, so "star" matches "Star Wars".
            if (movie.title.toLowerCase().contains(
                    searchText.getText().toString().toLowerCase())) {
                clickListener.handler.listActivity.filteredMovies.add(movie);
            }
        }
        clickListener.handler.listActivity.adapter = new MovieAdapter(
                clickListener.handler.listActivity.activity,
                clickListener.handler.listActivity.filteredMovies);
        clickListener.handler.listActivity.listView
                .setAdapter(clickListener.handler.listActivity.adapter);
        // Makes movie taps index the search results.
        clickListener.handler.listActivity.filtered = true;
        // Closed only after the new adapter is in place.
        dialog.dismiss();
    }
}
