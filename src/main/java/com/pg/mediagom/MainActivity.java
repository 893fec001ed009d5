/*
 * Start screen. onCreate loads an interstitial and starts ConfigLoaderThread, but the layout is
 * set only later, when MenuHandler handles the thread's message. MenuHandler then builds the menu
 * and stores the config's list link. config and online are written by that thread and read by the
 * menu click listener.
 */
package com.pg.mediagom;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pg.adapter.MenuAdapter;
import com.pg.data.Links;
import com.pg.imagecache.ImageLoader;

public class MainActivity extends Activity {

	String[] menuItems = {"Online List","Share Our App"};
	MenuAdapter menuAdapter;
	Activity activity;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	private ImageLoader imageLoader;
	
	/**
	 * Static, so it outlives this activity and is shared with MenuHandler and MenuClickListener;
	 * it is null until a fetch succeeds, and null again after a fetch fails.
	 */
	public static Links config;
	/**
	 * Set by ConfigLoaderThread; decides whether "Online List" opens the list or shows the
	 * no-internet dialog.
	 */
	boolean online = false;
	InterstitialAd interstitial;
	
	final boolean isOnline()
	{
		ConnectivityManager connManager = (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connManager.getActiveNetworkInfo();
		// Any active network counts as online, whether or not it is connected.
		if(netInfo != null)
			return true;
		
		return false;
	}
	final void showNoInternetDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("No Internet");
		alertDialogBuilder.setMessage("Please turn on Internet and try again");
		// "Yes" restarts this activity to retry; "No" just closes the dialog.
		alertDialogBuilder.setPositiveButton("Yes",new RetryListener(this));
		
		alertDialogBuilder.setNegativeButton("No",new CancelListener(this));
		
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		interstitial = new InterstitialAd(this);
		
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		
		prefs = this.getSharedPreferences("com.pg.gomcineplayer",Context.MODE_PRIVATE);
		activity = this;	
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		Handler handler = new MenuHandler(this);
		new ConfigLoaderThread(this, handler).start();
			
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press clears the image cache through a fresh loader before the default key
		// handling runs.
		imageLoader = new ImageLoader(getApplicationContext());
		imageLoader.clearCache();
		return super.onKeyDown(keyCode, event);
	}

	
}
