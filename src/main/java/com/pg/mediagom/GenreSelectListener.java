/*
 * Turns the genre spinner's selected position into a keyword for ListActivity.filterMovies, which
 * rebuilds the list adapter. Position 0 shows everything, position 1 shows featured movies through
 * "Yes", and positions 2 to 21 are genre names. The mapping is by position only, so it has to
 * follow the order of the spinner's entries. Any other position does nothing.
 */
package com.pg.mediagom;

import android.view.View;
import android.widget.AdapterView;

class GenreSelectListener implements AdapterView.OnItemSelectedListener {
    private final ListActivity listActivity;

    GenreSelectListener(ListActivity listActivity) {
        this.listActivity = listActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        switch (position) {

        case 0:
            // Position 0 is skipped while the list is still loading. The other cases call through,
            // and there filterMovies returns early if no list exists yet.
            if (!listActivity.isLoading)
                listActivity.filterMovies("none");
            break;

        case 1:
            // "Yes" is compared with the featured field, not with the genre.
            listActivity.filterMovies("Yes");
            break;

        case 2:
            listActivity.filterMovies("Action");
            break;

        case 3:
            listActivity.filterMovies("Adventure");
            break;

        case 4:
            listActivity.filterMovies("Animation");
            break;

        case 5:
            listActivity.filterMovies("Biography");
            break;

        case 6:
            listActivity.filterMovies("Comedy");
            break;

        case 7:
            listActivity.filterMovies("Crime");
            break;

        case 8:
            listActivity.filterMovies("Documentary");
            break;

        case 9:
            listActivity.filterMovies("Drama");
            break;

        case 10:
            listActivity.filterMovies("Family");
            break;

        case 11:
            listActivity.filterMovies("Fantasy");
            break;

        case 12:
            listActivity.filterMovies("History");
            break;

        case 13:
            listActivity.filterMovies("Horror");
            break;

        case 14:
            listActivity.filterMovies("Music");
            break;

        case 15:
            listActivity.filterMovies("Musical");
            break;

        case 16:
            listActivity.filterMovies("Mystery");
            break;

        case 17:
            listActivity.filterMovies("Romance");
            break;

        case 18:
            listActivity.filterMovies("Sci-Fi");
            break;

        case 19:
            listActivity.filterMovies("Sport");
            break;

        case 20:
            listActivity.filterMovies("Thriller");
            break;

        case 21:
            listActivity.filterMovies("War");
            break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
