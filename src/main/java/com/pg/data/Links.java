package com.pg.data;

/**
 * The app's remote config, as WebUtils.fetchAppConfig reads it.
 */
public class Links {
	// "Change": "yes" when this version of the app is no longer served
	public String primaryUrl;
	// "ChangeLink": where the new version is
	public String secondaryUrl;
	// "MoviesLink": the movie list
	public String tertiaryUrl;
}
