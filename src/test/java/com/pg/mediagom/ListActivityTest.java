/*
 * Drives ListActivity under Robolectric against MovieSite: the list load and its progress dialog,
 * failing links, genre filtering, title search, rotation and the taps that lead to MX Player.
 * Loading and thumbnails finish on worker threads, so checks that follow them go through waitFor,
 * which idles the main looper until the condition holds. Rows are read back by asking the adapter
 * to build them.
 */
package com.pg.mediagom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pg.gomcineplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest extends MovieSiteSetup {
	/**
	 * The six titles in the order the unfiltered list shows them; checks compare the rows against
	 * them position by position.
	 */
	static final String[] ALL = {"The Long Road", "Songs of the City", "Loud Years", "Office Party",
			"Red Planet Road", "Night Watch"};

	// open the list from the menu's "Online List", as the app does
	ActivityController<ListActivity> openList() throws Exception {
		MainActivity main = launch();
		// Position 0 is "Online List". Robolectric records the started intent instead of launching
		// it, so the next lines take that intent and build ListActivity from it.
		menu(main).performItemClick(null, 0, 0);
		Intent intent = shadowOf(main).getNextStartedActivity();
		ActivityController<ListActivity> controller = Robolectric.buildActivity(ListActivity.class, intent).setup();
		// The adapter is set only after the background load ends, so it marks the list as ready.
		waitFor(() -> controller.get().listView.getAdapter() != null);
		return controller;
	}

	static View row(ListActivity list, int position) {
		return list.listView.getAdapter().getView(position, null, list.listView);
	}

	static String[] titles(ListActivity list) {
		String[] titles = new String[list.listView.getCount()];
		for (int i = 0; i < titles.length; i++)
			titles[i] = ((TextView) row(list, i).findViewById(R.id.title)).getText().toString();
		return titles;
	}

	@Test
	public void listLoadsWithThumbnails() throws Exception {
		ListActivity list = openList().get();
		// The load first shows a ProgressDialog, and by the time the adapter is set that dialog
		// has been dismissed.
		assertTrue(ShadowDialog.getShownDialogs().get(0) instanceof ProgressDialog);
		assertFalse(list.progressDialog.isShowing());
		assertArrayEquals(ALL, titles(list));
		View row = row(list, 2);
		assertEquals("Music, Documentary", ((TextView) row.findViewById(R.id.genre)).getText().toString());
		assertEquals("Rating :8.1", ((TextView) row.findViewById(R.id.rate)).getText().toString());
		assertNotNull(list.findViewById(R.id.adView));
		for (int i = 0; i < ALL.length; i++) {
			ImageView thumb = (ImageView) row(list, i).findViewById(R.id.thumb);
			// Thumbnails arrive from ImageLoader's thread pool, so each row waits. Row i must
			// match thumbs/(i + 1).png pixel for pixel, e.g. row 0 matches 1.png.
			waitFor(() -> thumb.getDrawable() != null);
			assertTrue(((BitmapDrawable) thumb.getDrawable()).getBitmap().sameAs(
					BitmapFactory.decodeFile("stubs/moviesite/data/thumbs/" + (i + 1) + ".png")));
		}
	}

	@Test
	public void failedListLinkShowsError() throws Exception {
		// Two failing links in turn: a path the site answers with 404, and an empty link.
		for (String link : new String[] {site.url("/missing.json"), ""}) {
			// ListActivity reads "List Link" from the preferences, so setting it here skips
			// MainActivity and its config fetch.
			prefs().edit().putString("List Link", link).commit();
			ShadowToast.reset();
			ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
			waitFor(() -> "Error in loading data".equals(ShadowToast.getTextOfLatestToast()));
			// with no list loaded, the user cancels the wait and picks a genre
			list.progressDialog.cancel();
			Spinner genres = (Spinner) list.findViewById(R.id.spinnerGenre);
			genres.setSelection(2);
			waitFor(() -> genres.getSelectedItemPosition() == 2);
			assertEquals(0, list.listView.getCount());
		}
	}

	@Test
	public void genreFilter() throws Exception {
		ListActivity list = openList().get();
		Spinner genres = (Spinner) list.findViewById(R.id.spinnerGenre);
		// Genre position 1 leaves three movies, position 14 leaves two, and position 0 brings back
		// all six. Each choice reaches the list through the main looper, hence the waits.
		genres.setSelection(1);
		waitFor(() -> list.listView.getCount() == 3);
		assertArrayEquals(new String[] {"The Long Road", "Loud Years", "Night Watch"}, titles(list));
		genres.setSelection(14);
		waitFor(() -> list.filteredMovies.size() == 2);
		assertArrayEquals(new String[] {"Songs of the City", "Loud Years"}, titles(list));
		genres.setSelection(0);
		waitFor(() -> list.listView.getCount() == 6);
		assertArrayEquals(ALL, titles(list));
	}

	@Test
	public void titleSearch() throws Exception {
		ListActivity list = openList().get();
		// "rOAD" shows that the search ignores case and matches inside a title, giving "The Long
		// Road" and "Red Planet Road". The empty text then restores all six.
		for (String text : new String[] {"rOAD", ""}) {
			list.findViewById(R.id.btnSearch).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			((EditText) dialog.findViewById(R.id.txtFind)).setText(text);
			dialog.findViewById(R.id.btnOK).performClick();
			// Rows are checked right after OK with no waitFor, so the search filters on the click
			// itself.
			assertFalse(dialog.isShowing());
			assertArrayEquals(text.isEmpty() ? ALL : new String[] {"The Long Road", "Red Planet Road"},
					titles(list));
		}
	}

	@Test
	public void rotationKeepsListWithoutReloading() throws Exception {
		ActivityController<ListActivity> controller = openList();
		// recreate destroys and rebuilds the activity as a rotation does. Only one request for
		// /movies.json proves the list was kept and not downloaded again.
		controller.recreate();
		waitFor(() -> controller.get().listView.getAdapter() != null);
		assertArrayEquals(ALL, titles(controller.get()));
		assertFalse(controller.get().progressDialog.isShowing());
		assertEquals(1, site.requests("/movies.json"));
	}

	@Test
	public void movieTapsAlternateAdAndServerChoice() throws Exception {
		ListActivity list = openList().get();
		((Spinner) list.findViewById(R.id.spinnerGenre)).setSelection(14);
		// With genre 14 the list has two movies, and row 1 is "Loud Years", the third movie of the
		// full list.
		waitFor(() -> list.filtered);
		// This first tap loads the interstitial and brings back the progress dialog instead of the
		// server choice. The second tap on the row opens the server dialog.
		list.listView.performItemClick(null, 1, 1);
		assertTrue(ListActivity.interstitial.isLoaded());
		assertSame(list.progressDialog, ShadowDialog.getLatestDialog());

		// Without MX Player, the chosen server leads to the store's install page.
		list.listView.performItemClick(null, 1, 1);
		AlertDialog servers = ShadowAlertDialog.getLatestAlertDialog();
		assertArrayEquals(new String[] {"Server 1", "Server 2", "Server 3"}, shadowOf(servers).getItems());
		// Item 1 is "Server 2". With no MX Player installed, play shows the install dialog, and
		// its positive button opens the market page for the player's package.
		shadowOf(servers).clickOnItem(1);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"),
				shadowOf(list).getNextStartedActivity().getData());

		// With MX Player installed, the next tap pair plays the chosen server's link in it.
		PackageInfo player = new PackageInfo();
		player.packageName = "com.mxtech.videoplayer.ad";
		player.applicationInfo = new ApplicationInfo();
		player.applicationInfo.packageName = player.packageName;
		shadowOf(list.getPackageManager()).installPackage(player);
		// A second tap pair: the first tap takes the interstitial path again, and the second opens
		// the server dialog.
		list.listView.performItemClick(null, 1, 1);
		list.listView.performItemClick(null, 1, 1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent play = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		// Server 2 of "Loud Years" is its second link, which this site serves as /streams/3b.mp4.
		assertEquals(Uri.parse(site.url("/streams/3b.mp4")), play.getData());
		assertEquals("video/*", play.getType());
		assertEquals("com.mxtech.videoplayer.ad", play.getPackage());
	}
}
