/*
 * Binds a list of Movie objects to list rows, each showing title, genre, a rating line and a
 * thumbnail fetched through an ImageLoader. The adapter reads the list it was given on every call,
 * so getCount and getView follow that list's contents. Callers switch lists by building a new
 * adapter.
 */
package com.pg.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pg.data.Movie;
import com.pg.imagecache.ImageLoader;
import com.pg.gomcineplayer.R;

import java.util.ArrayList;

public class MovieAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<Movie> movies;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;

	public MovieAdapter(Activity activity, ArrayList<Movie> movies) {
		this.activity = activity;
		this.movies = movies;

		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Built from the application context, and each adapter gets a loader of its own.
		imageLoader = new ImageLoader(activity.getApplicationContext());

	}

	@Override
	public int getCount() {

		return movies.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.video_cell, null);

		TextView title = (TextView) vi.findViewById(R.id.title);
		TextView genre = (TextView) vi.findViewById(R.id.genre);
		TextView rating = (TextView) vi.findViewById(R.id.rate);

		title.setText(movies.get(position).title);
		genre.setText(movies.get(position).genre);
		// A rating of 7.5, for example, shows as "Rating :7.5" with no space after the colon.
		rating.setText("Rating :" + movies.get(position).rating);

		ImageView thumb = (ImageView) vi.findViewById(R.id.thumb);
		// Hands the URL and the view to the loader, which fills in the image itself.
		imageLoader.displayImage(movies.get(position).thumbnailUrl, thumb);

		return vi;
	}

}
