/*
 * Feeds a menu ListView from an array of labels, inflating one cell per row and pairing the first
 * two rows with fixed icons. getCount follows the array length, and getView reuses a recycled row
 * when one is passed in.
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

import com.pg.gomcineplayer.R;

public class MenuAdapter extends BaseAdapter{
	public Activity activity;
	public String[] menuItems;
	/**
	 * Static, so each new adapter replaces the inflater for every instance.
	 */
	public static LayoutInflater inflater=null;
	
	
	public MenuAdapter(Activity activity, String[] menuItems) {
		super();
		this.menuItems = menuItems;
		this.activity = activity;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return menuItems.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, not the label.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if(convertView == null)
			vi = inflater.inflate(R.layout.main_cell,null);
		
		TextView textView = (TextView)vi.findViewById(R.id.description);
		textView.setText(menuItems[position]);
		ImageView imageView = (ImageView)vi.findViewById(R.id.thumb);
		// Only rows 0 and 1 get an icon; any later row keeps whatever image its recycled view last
		// held.
		switch(position)
		{
		case 0 : imageView.setImageResource(R.drawable.video_128);break;
		case 1 : imageView.setImageResource(R.drawable.share_icon);break;
		}
		return vi;
	}

}
