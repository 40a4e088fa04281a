/*
 * Plain holder for a slider entry that is not bound to JSON: a value string, a title and an int
 * bg_img.
 */
package com.calvilio.stories.model;

public class HomeSliderPojo{
	private String title,value;
	private int bg_img;

	/**
	 * Leaves bg_img at 0 and title null until their setters are called.
	 */
	public HomeSliderPojo(String value) {

		this.value = value;
	}

	public HomeSliderPojo(String value, int bg_img) {
		this.value = value;
		this.bg_img = bg_img;
	}

	public int getBg_img() {
		return bg_img;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	public void setBg_img(int bg_img) {
		this.bg_img = bg_img;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
