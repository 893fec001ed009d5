/*
 * Lists movies. On a fresh start onCreate starts a ListLoaderThread to parse the list at the saved
 * link; after a configuration change it reuses the retained list instead. In both cases
 * ListHandler then binds the adapter on the UI thread. The genre spinner and the search dialog
 * swap in filtered adapters, and the filtered flag tells MovieClickListener which list its
 * positions index.
 */
package com.pg.mediagom;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pg.adapter.MovieAdapter;
import com.pg.data.Movie;
import com.pg.gomcineplayer.R;

import java.util.ArrayList;

public class ListActivity extends Activity {

	MovieAdapter adapter;
	ArrayList<Movie> movies;
	ArrayList<Movie> filteredMovies;
	Handler handler;
	Activity activity;
	private SharedPreferences prefs;
	private Spinner genreSpinner;
	ProgressDialog progressDialog;
	ListView listView;
	Button searchButton;
	/**
	 * Read from shared preferences, where MenuHandler stores the config's movies link.
	 */
	String listLink;
	/**
	 * True while the adapter shows filteredMovies rather than movies.
	 */
	boolean filtered = false;

	/**
	 * Static so InterstitialListener can reach it; each showInterstitial call replaces it.
	 */
	public static InterstitialAd interstitial;
	/**
	 * Cleared by ListHandler once a list arrives.
	 */
	boolean isLoading = true;
	/**
	 * Flips on each movie tap: one tap loads an ad, the next opens a movie.
	 */
	boolean adPending = false;

	private void showProgressDialog() {
		// Indeterminate and cancelable by the user.
		progressDialog = ProgressDialog.show(activity, "Showing data..",
				"Please wait", true, true);
	}


	public static void showInterstitial(Activity activity) {
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		// This listener shows the ad the moment it loads; the ad created in onCreate has no
		// listener set here.
		interstitial.setAdListener(new InterstitialListener());

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);

	}

	void filterMovies(String category) {
		// "none" restores the full list and "Yes" matches the featured field exactly. Anything
		// else is a substring match on genre, so "Music" also matches "Musical". Until a list has
		// loaded there is nothing to filter.
		if (movies == null)
			return;
		if (category.equals("none")) {
			adapter = new MovieAdapter(activity, movies);
			listView.setAdapter(adapter);
			filtered = false;
		} else if (category.equals("Yes")) {
			filteredMovies = new ArrayList<Movie>();
			for (Movie movie : movies) {
				if (movie.featured.equals(category))
					filteredMovies.add(movie);
			}
			adapter = new MovieAdapter(activity, filteredMovies);
			listView.setAdapter(adapter);
			filtered = true;
		} else {
			filteredMovies = new ArrayList<Movie>();
			for (Movie movie : movies) {
				if (movie.genre.contains(category)) {
					filteredMovies.add(movie);
				}
			}
			adapter = new MovieAdapter(activity, filteredMovies);
			listView.setAdapter(adapter);
			filtered = true;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);

		listView = (ListView) findViewById(R.id.videoList);
		try {
			// Holds the list returned by onRetainNonConfigurationInstance when the restart comes
			// from a configuration change, or null on a fresh start.
			movies = (ArrayList<Movie>) getLastNonConfigurationInstance();
		} catch (NullPointerException npe) {

		}
		prefs = getSharedPreferences("com.pg.gomcineplayer", MODE_PRIVATE);
		// Empty if MenuHandler never saved a link.
		listLink = prefs.getString("List Link", "");

		activity = this;
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		showProgressDialog();
		genreSpinner = (Spinner) findViewById(R.id.spinnerGenre);
		genreSpinner.setOnItemSelectedListener(new GenreSelectListener(this));
		// The handler must exist before the loader thread starts, since the thread posts to it.
		handler = new ListHandler(this);

		// Loads only when nothing was retained; ListHandler then dismisses the progress dialog and
		// binds the adapter, for a retained list too.
		if (movies == null) {
			new ListLoaderThread(this).start();
		} else {
			handler.sendMessage(handler.obtainMessage(1, movies));
		}

	}

	

	@Override
	public Object onRetainNonConfigurationInstance() {
		// Hands the current full list to the next instance so it skips reloading.
		return movies;
	}

}
