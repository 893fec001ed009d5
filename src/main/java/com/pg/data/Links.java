package com.pg.data;

/**
 * The app's remote config, as WebUtils.fetchAppConfig reads it.
 */
public class Links {
	// "Change": "yes" when this version of the app is no longer served
	public String change;
	// "ChangeLink": where the new version is
	public String changeLink;
	// "MoviesLink": the movie list
	public String moviesLink;
}
