/*
 * Reuses CustomAdapter10's binding for date cells by passing it an image array filled with one
 * resource. It adds a per-cell click that maps the cell's position to a day screen.
 */
package com.jalvolia.gallary;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalvolia.Fifthclass;
import com.jalvolia.Firstclass;
import com.jalvolia.Fourthclass;
import com.jalvolia.Secondclass;
import com.jalvolia.Sixthclass;
import com.jalvolia.Thirdclass;

import java.util.Arrays;

/**
 * A grid cell per festival date, all with the same picture; tapping the Nth date opens that day's
 * programme.
 */
public class CustomAdapterdate extends CustomAdapter10 {

	/**
	 * Position N opens DAYS[N], so the dates must come in day order, at most six of them.
	 */
	private static final Class<?>[] DAYS = { Firstclass.class, Secondclass.class,
			Thirdclass.class, Fourthclass.class, Fifthclass.class, Sixthclass.class };

	private Activity activity;

	public CustomAdapterdate(Activity activity, String[] dates, int image) {
		super(activity, dates, sameImage(image, dates.length));
		this.activity = activity;
	}

	private static int[] sameImage(int image, int count) {
		int[] images = new int[count];
		Arrays.fill(images, image);
		return images;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View cell = super.getView(position, convertView, parent);
		// Set on every bind, so a recycled cell loses the listener of its previous position.
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, DAYS[position]));
			}
		});
		return cell;
	}
}
