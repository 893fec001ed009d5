/*
 * Checks MainActivity under Robolectric: its two-row menu, the config fetch that saves the list
 * link, opening the list, the offline retry dialog, sharing, the notice for a version no longer
 * served, and ImageLoader's caches. MovieSiteSetup points the config at MovieSite before each
 * test. A test that needs a different config sets com.pg.config.url again before launching.
 */
package com.pg.mediagom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pg.gomcineplayer.R;
import com.pg.imagecache.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends MovieSiteSetup {

	@Test
	public void launchShowsMenuAndSavesListLink() throws Exception {
		ListView menu = menu(launch());
		String[] texts = {"Online List", "Share Our App"};
		int[] icons = {R.drawable.video_128, R.drawable.share_icon};
		assertEquals(2, menu.getCount());
		for (int i = 0; i < 2; i++) {
			View row = menu.getAdapter().getView(i, null, menu);
			assertEquals(texts[i], ((TextView) row.findViewById(R.id.description)).getText().toString());
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.thumb)).getDrawable())
					.getCreatedFromResId());
		}
		// The link read from the config is saved under "List Link"; with this site it equals
		// site.url("/movies.json").
		assertEquals(site.url("/movies.json"), prefs().getString("List Link", null));
	}

	@Test
	public void failedConfigFetchKeepsEarlierLink() throws Exception {
		prefs().edit().putString("List Link", "earlier").commit();
		// The site answers this config address with 404, so the fetch fails.
		System.setProperty("com.pg.config.url", site.url("/missing.json"));
		assertEquals(2, menu(launch()).getCount());
		// MovieSiteSetup resets the static config to null before each test, so null means this
		// launch stored none. The menu still came up, and the saved link was left alone.
		assertNull(MainActivity.config);
		assertEquals("earlier", prefs().getString("List Link", null));
	}

	@Test
	public void onlineListOpensListActivity() throws Exception {
		MainActivity activity = launch();
		menu(activity).performItemClick(null, 0, 0);
		assertEquals(ListActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offlineOnlineListOffersRetry() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the menu's first row reports no internet.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		MainActivity activity = launch();
		menu(activity).performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet", shadowOf(dialog).getTitle().toString());
		// The positive button finishes the activity and starts it again with an equal intent;
		// filterEquals ignores extras.
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertTrue(activity.getIntent().filterEquals(shadowOf(activity).getNextStartedActivity()));

		activity = launch();
		menu(activity).performItemClick(null, 0, 0);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog: the activity stays and nothing is started.
		press(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shareOffersChooser() throws Exception {
		MainActivity activity = launch();
		menu(activity).performItemClick(null, 1, 1);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/html", share.getType());
		// The shared text carries the store link for the package com.pg.gomcineplayer.
		assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
				.contains("https://play.google.com/store/apps/details?id=com.pg.gomcineplayer"));
	}

	@Test
	public void deprecatedVersionShowsNoticeOnEitherRow() throws Exception {
		// This config marks the version as no longer served, and its link points to /new-version
		// on this site.
		System.setProperty("com.pg.config.url", site.url("/deprecated.json"));
		MainActivity activity = launch();
		for (int position = 0; position < 2; position++) {
			// Either row shows the notice instead of its own action. Its positive button opens the
			// new version's link, and nothing else is started.
			menu(activity).performItemClick(null, position, position);
			press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(Uri.parse(site.url("/new-version")), intent.getData());
			assertNull(shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void imagesAreCachedUntilAKeyPress() throws Exception {
		String url = site.url("/thumbs/1.png");
		// Each of the two ImageLoaders starts with an empty memory cache, yet the download count
		// stays at 1. The second loader finds the image in the file cache, named after the url's
		// hashCode.
		for (int downloads : new int[] {1, 1}) {
			ImageView view = new ImageView(RuntimeEnvironment.getApplication());
			new ImageLoader(RuntimeEnvironment.getApplication()).displayImage(url, view);
			waitFor(() -> view.getDrawable() != null);
			assertEquals(downloads, site.requests("/thumbs/1.png"));
		}
		// The count rising to 2 afterwards shows that this menu key press emptied the file cache,
		// so the next loader downloads again.
		launch().onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		new ImageLoader(RuntimeEnvironment.getApplication()).displayImage(url, view);
		waitFor(() -> view.getDrawable() != null);
		assertEquals(2, site.requests("/thumbs/1.png"));
	}
}
