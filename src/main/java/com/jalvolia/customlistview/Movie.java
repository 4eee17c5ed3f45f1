/*
 * Holds six strings, each with a plain getter and setter; all start null until set, and
 * CustomListAdapter passes them straight to setText.
 */
package com.jalvolia.customlistview;

/**
 * One row of the lists: an event, a news item or a saint's tour.
 */
public class Movie {

	/**
	 * The adapter reads every field for each row, so an unset one shows as an empty text view.
	 */
	private String title, thumbnailUrl, date, description, area, postedby;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getPostedby() {
		return postedby;
	}

	public void setPostedby(String postedby) {
		this.postedby = postedby;
	}
}
