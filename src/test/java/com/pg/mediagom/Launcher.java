package com.pg.mediagom;

import android.widget.ListView;
import android.widget.TextView;

import com.pg.gomcineplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric against the movie-site stand-in and prints the menu's
 * rows. Not part of the test run: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher extends MovieSiteSetup {

	@Test
	public void start() throws Exception {
		ListView menu = menu(launch());
		for (int i = 0; i < menu.getCount(); i++) {
			TextView row = (TextView) menu.getAdapter().getView(i, null, menu)
					.findViewById(R.id.description);
			System.out.println("Menu row " + (i + 1) + ": " + row.getText());
		}
	}
}
