package com.pg.mediagom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;

import com.pg.gomcineplayer.R;
import com.pg.stub.MovieSite;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the movie-site stand-in and points the app's config at it; helpers that play the
 * Android host's part.
 */
abstract class MovieSiteSetup {
	MovieSite site;

	@Before
	public void startSite() throws Exception {
		site = new MovieSite();
		System.setProperty("com.pg.config.url", site.url("/config.json"));
		MainActivity.config = null;
	}

	@After
	public void stopSite() {
		site.stop();
	}

	// run the main looper until 'done' holds, while worker threads finish
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	// start MainActivity as the launcher does and wait for its menu
	static MainActivity launch() throws InterruptedException {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		waitFor(() -> activity.findViewById(R.id.listMenu) != null);
		return activity;
	}

	// press a dialog button; the dialog hands the click on through the main looper
	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// the preferences the app keeps its "List Link" in
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("com.pg.gomcineplayer", Context.MODE_PRIVATE);
	}

	static ListView menu(MainActivity activity) {
		return (ListView) activity.findViewById(R.id.listMenu);
	}
}
