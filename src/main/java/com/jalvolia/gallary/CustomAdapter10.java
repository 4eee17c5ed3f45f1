/*
 * Backs a grid from two parallel arrays, a label and a drawable resource per cell, matched by
 * position; views are recycled and rebound in getView.
 */
package com.jalvolia.gallary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvolia.R;

/**
 * A grid cell per name, with the picture at the same index.
 */
public class CustomAdapter10 extends BaseAdapter {

	Context context;
	String[] result;
	/**
	 * getCount follows result, and getView reads this array at the same position, so it must be at
	 * least as long.
	 */
	int[] imageId;

	public CustomAdapter10(Context context, String[] prgmNameList, int[] prgmImages) {
		this.context = context;
		result = prgmNameList;
		imageId = prgmImages;
	}

	@Override
	public int getCount() {
		return result.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the label string, not the image id.
		return result[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.program_list, parent, false);
		((TextView) convertView.findViewById(R.id.textView1)).setText(result[position]);
		((ImageView) convertView.findViewById(R.id.imageView1)).setImageResource(imageId[position]);
		return convertView;
	}
}
