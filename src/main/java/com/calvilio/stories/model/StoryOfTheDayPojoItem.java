/*
 * Holds one post of the story-of-the-day list as seven strings mapped by Gson from their JSON
 * keys, each with a getter and setter. It carries created_date where BestStriesPojoItem has
 * story_id and view_count. Every value stays text, so the caller must parse dates or flags, and a
 * missing key gives null.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

public class StoryOfTheDayPojoItem {

	@SerializedName("category_title")
	private String categoryTitle;

	/**
	 * Kept as raw text in whatever format the server sends; no parsing happens here.
	 */
	@SerializedName("created_date")
	private String createdDate;

	/**
	 * Held as a string, so compare it as text rather than as a boolean.
	 */
	@SerializedName("favourite")
	private String favourite;

	@SerializedName("languages")
	private String languages;

	@SerializedName("short_description")
	private String shortDescription;

	@SerializedName("story_image")
	private String storyImage;

	@SerializedName("story_title")
	private String storyTitle;

	public String getCategoryTitle() {
		return categoryTitle;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getFavourite() {
		return favourite;
	}

	public String getLanguages() {
		return languages;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public String getStoryImage() {
		return storyImage;
	}

	public String getStoryTitle() {
		return storyTitle;
	}

	public void setCategoryTitle(String categoryTitle) {
		this.categoryTitle = categoryTitle;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setFavourite(String favourite) {
		this.favourite = favourite;
	}

	public void setLanguages(String languages) {
		this.languages = languages;
	}

	public void setShortDescription(String shortDescription) {
		this.shortDescription = shortDescription;
	}

	public void setStoryImage(String storyImage) {
		this.storyImage = storyImage;
	}

	public void setStoryTitle(String storyTitle) {
		this.storyTitle = storyTitle;
	}

	/**
	 * Labels the summary PostsItem and lists all seven fields under their JSON key names.
	 */
	@Override
	public String toString() {
		return
				"PostsItem{" +
						"short_description = '" + shortDescription + '\'' +
						",category_title = '" + categoryTitle + '\'' +
						",languages = '" + languages + '\'' +
						",story_title = '" + storyTitle + '\'' +
						",created_date = '" + createdDate + '\'' +
						",favourite = '" + favourite + '\'' +
						",story_image = '" + storyImage + '\'' +
						"}";
	}
}
