package com.pg.data;

import java.util.ArrayList;

public class Movie {
	public String title;
	public String genre;
	public String rating;
	public String thumbnailUrl;
	// "Yes" for a featured movie
	public String featured;
	// the movie's stream links, one a server
	public ArrayList<String> links = new ArrayList<String>();
}
