/*
 * Static network and device helpers. fetchAppConfig reads a JSON array and copies its fields into
 * a Links object, and downloadText reads a URL into one string. loadAd sends a default request to
 * an AdView, and isAppInstalled scans the installed packages. The two network methods block until
 * the response is read, and both report failure by returning null rather than throwing.
 */
package com.pg.data;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class WebUtils {
	// fetch the app configuration, null on any failure
	public static Links fetchAppConfig()
	{
		Links links;
		StringBuilder builder;
		JSONArray array;
		HttpClient httpClient = new DefaultHttpClient();
		try
		{
			links = new Links();
			// the system property "com.pg.config.url" points the app at another config address
			HttpGet get = new HttpGet(System.getProperty("com.pg.config.url",
					"https://moviesite.example/config/app.json"));
			HttpResponse response = httpClient.execute(get);
			HttpEntity entity = response.getEntity();

			// Buffers the whole entity before reading, and each line gets its "\n" appended back.
			InputStream instream = new 
			BufferedHttpEntity(entity).getContent();

			/* Reading response */
			BufferedReader reader = new BufferedReader(new InputStreamReader(instream));
			builder = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				builder.append(line + "\n");
			}
			reader.close();
			// Parsing json array
			array = new JSONArray(builder.toString());
			// reading all objects in json array
			for(int i=0;i < array.length();i++)
			{
				JSONObject object = array.getJSONObject(i);
				links.change = object.getString("Change");
				links.changeLink = object.getString("ChangeLink");
				links.moviesLink = object.getString("MoviesLink");
			}
		}
		catch (Exception e) {
			links = null;
		}
		finally {
			// Runs on success and on failure alike, so the client's connections are released
			// either way.
			httpClient.getConnectionManager().shutdown();
		}
		return links;
	}
	// download a text file
	public static String downloadText(String urlString) {
		StringBuilder builder = new StringBuilder();
		BufferedReader reader = null;
		try {
			URL url = new URL(urlString);
			URLConnection urlConnection = url.openConnection();
			// Sends a fixed desktop-browser User-Agent header.
			urlConnection.setRequestProperty(
					"User-Agent",
					"Mozilla/5.0 (Windows NT 6.3; rv:36.0) Gecko/20100101 Firefox/36.0");
			reader = new BufferedReader(new
					InputStreamReader(urlConnection.getInputStream()));
			String line;
			while((line = reader.readLine()) != null){
				// Line breaks are dropped, so lines "a" and "b" come back as "ab".
				builder.append(line);
			}
		} catch(Exception e) 
		{
			e.printStackTrace();
			// Any failure, from a malformed URL to a read error, prints the stack trace and yields
			// null.
			return null;
		} finally {
			try {
				// Errors from close are ignored, so they cannot replace the result.
				if (reader != null)
					reader.close();
			} catch (Exception e) {
			}
		}
		return builder.toString();
	}
	// load ad into an adView
	public static void loadAd(AdView adView)
	{
		// A request with no extra targeting.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
	// check if the app with the packagename 'packageName' is installed in phone
    public static boolean isAppInstalled(String packageName,Activity activity){
        PackageManager pm = activity.getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            // Exact, case-sensitive match on the package name; returns at the first hit.
            if(packageInfo.packageName.equals(packageName))
            	return true;
        }
        return false;
    }
}
