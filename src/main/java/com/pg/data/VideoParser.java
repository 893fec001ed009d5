/*
 * Downloads the movie list text through WebUtils.downloadText and turns its JSON array into Movie
 * objects, one per entry and in array order. A null download becomes an IOException, so callers
 * get either the whole list or an exception.
 */
package com.pg.data;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoParser {
	// download the movie list at 'link' and parse it; throws on any failure
	public static ArrayList<Movie> parseJsonList(String link) throws Exception
	{
		String text = WebUtils.downloadText(link);
		if(text == null)
			throw new IOException("Could not download " + link);
		ArrayList<Movie> movies = new ArrayList<Movie>();
		JSONArray array = new JSONArray(text);
		for(int i=0;i < array.length();i++)
		{
			JSONObject object = array.getJSONObject(i);
			Movie movie = new Movie();
			movie.title = object.getString("Title");
			movie.genre = object.getString("Genre");
			movie.rating = object.getString("Rating");
			movie.thumbnailUrl = object.getString("Thumbnail");
			movie.featured = object.getString("Featured");
			// If an entry lacks any of these keys, org.json throws, which fails the whole list
			// rather than skipping that entry.
			JSONArray links = object.getJSONArray("Links");
			for(int j=0;j < links.length();j++)
				movie.links.add(links.getString(j));
			movies.add(movie);
		}
		return movies;
	}
}
