/*
 * Adapts a caller's list of Movie for a ListView, reusing recycled row views and rebinding five
 * text fields and a thumbnail on each getView. Pictures go through the static loadImage, which the
 * detail screen shares. It downloads on a new thread per call and delivers the bitmap on the UI
 * thread through View.post.
 */
package com.jalvolia.customlistview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvolia.R;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Binds each Movie to a list_row: title, description, date, area, poster and thumbnail.
 */
public class CustomListAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Kept by reference, so the owner's later changes show after notifyDataSetChanged; getCount
	 * and getItem read it live.
	 */
	private List<Movie> movieItems;

	public CustomListAdapter(Activity activity, List<Movie> movieItems) {
		this.activity = activity;
		this.movieItems = movieItems;
	}

	@Override
	public int getCount() {
		return movieItems.size();
	}

	@Override
	public Object getItem(int location) {
		return movieItems.get(location);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(R.layout.list_row, parent, false);
		Movie m = movieItems.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(m.getTitle());
		((TextView) convertView.findViewById(R.id.rating)).setText(m.getDescription());
		((TextView) convertView.findViewById(R.id.releaseYear)).setText(m.getDate());
		((TextView) convertView.findViewById(R.id.genre)).setText(m.getArea());
		((TextView) convertView.findViewById(R.id.postedby)).setText(m.getPostedby());
		loadImage((ImageView) convertView.findViewById(R.id.thumbnail), m.getThumbnailUrl());
		return convertView;
	}

	/** Fetches the picture off the UI thread; a view rebound meanwhile keeps its new picture. */
	public static void loadImage(final ImageView imageView, final String url) {
		// Clearing and tagging happen on the calling thread before the download starts, so a
		// recycled view shows no stale picture and the tag names the url it now wants.
		imageView.setImageDrawable(null);
		imageView.setTag(url);
		new Thread() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();
					imageView.post(new Runnable() {
						public void run() {
							// Example: a row bound to url A is recycled for B before A arrives;
							// the tag is now B, A.equals(B) is false, and A's bitmap is dropped.
							if (url.equals(imageView.getTag()))
								imageView.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					// Any failure, including a null or malformed url or a failed download, is
					// printed here and leaves the view blank.
					e.printStackTrace();
				}
			}
		}.start();
	}
}
