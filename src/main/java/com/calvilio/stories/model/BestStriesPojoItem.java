/*
 * Holds one post from the posts array as eight strings, each filled by Gson from the JSON key
 * named in its @SerializedName. Every value, including story_id, favourite and view_count, is kept
 * as text. Any counting or comparison therefore needs parsing first, and an absent key leaves the
 * field null.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

public class BestStriesPojoItem{

	@SerializedName("category_title")
	private String categoryTitle;

	@SerializedName("favourite")
	private String favourite;

	@SerializedName("languages")
	private String languages;

	@SerializedName("short_description")
	private String shortDescription;

	/**
	 * Only Gson assigns this field, because it has a getter but no setter.
	 */
	@SerializedName("story_id")
	private String storyId;

	@SerializedName("story_image")
	private String storyImage;

	@SerializedName("story_title")
	private String storyTitle;

	/**
	 * view_count arrives as text, so parse it and guard against null before doing arithmetic.
	 */
	@SerializedName("view_count")
	private String viewCount;

	public String getCategoryTitle(){
		return categoryTitle;
	}

	public String getFavourite(){
		return favourite;
	}

	public String getLanguages(){
		return languages;
	}

	public String getShortDescription(){
		return shortDescription;
	}

	public String getStoryId(){
		return storyId;
	}

	public String getStoryImage(){
		return storyImage;
	}

	public String getStoryTitle(){
		return storyTitle;
	}

	public String getViewCount(){
		return viewCount;
	}

	public void setCategoryTitle(String categoryTitle) {
		this.categoryTitle = categoryTitle;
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

	public void setViewCount(String viewCount) {
		this.viewCount = viewCount;
	}

	/**
	 * The summary covers six of the eight fields; storyId and viewCount are not printed. Each
	 * field is labelled with its JSON key name.
	 */
	@Override
 	public String toString(){
		return 
			"BestStriesPojoItem{" + 
			"short_description = '" + shortDescription + '\'' + 
			",category_title = '" + categoryTitle + '\'' + 
			",languages = '" + languages + '\'' + 
			",story_title = '" + storyTitle + '\'' + 
			",favourite = '" + favourite + '\'' + 
			",story_image = '" + storyImage + '\'' + 
			"}";
		}
}
