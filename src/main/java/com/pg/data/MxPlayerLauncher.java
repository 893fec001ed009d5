package com.pg.data;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Plays movies in MX Player, an outside app, and tells when this version of the app is no longer
 * served.
 */
public class MxPlayerLauncher {
	static final String MX_PLAYER = "com.mxtech.videoplayer.ad";

	// let the user choose one of the movie's links, then play it
	public static void showServerDialog(final Movie movie, final Activity activity)
	{
		String[] servers = new String[movie.links.size()];
		for(int i=0;i < servers.length;i++)
			servers[i] = "Server " + (i + 1);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Choose a server");
		builder.setItems(servers, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				play(movie.links.get(which), activity);
			}
		});
		builder.create().show();
	}
	// play the link in MX Player, or offer to install it
	static void play(String link, Activity activity)
	{
		if(WebUtils.isAppInstalled(MX_PLAYER, activity))
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse(link), "video/*");
			intent.setPackage(MX_PLAYER);
			activity.startActivity(intent);
		}
		else
			showLinkDialog(activity, "MX Player", "MX Player is needed to play this movie.",
					"Install", "market://details?id=" + MX_PLAYER);
	}
	// tell that this version is no longer served; the button opens 'url' where the new one is
	public static void showDeprecatedDialog(Activity activity, String url)
	{
		showLinkDialog(activity, "New version",
				"This version of the app is no longer served. Please get the new version.",
				"Get it", url);
	}

	private static void showLinkDialog(final Activity activity, String title, String message,
			String button, final String url)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
		builder.create().show();
	}
}
