package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "posts" object of a story.php answer: the story's id and its view count after the increment,
 * both as strings.
 */
public class StoryCountPojoItem{

	@SerializedName("story_id")
	private String storyId;

	@SerializedName("view_count")
	private String viewCount;

	public String getStoryId(){
		return storyId;
	}

	public String getViewCount(){
		return viewCount;
	}

	@Override
 	public String toString(){
		return 
			"StoryCountPojoItem{" + 
			"story_id = '" + storyId + '\'' + 
			",view_count = '" + viewCount + '\'' + 
			"}";
		}
}
