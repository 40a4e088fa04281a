/*
 * Decoded response pairing a status string with a list of StoryOfTheDayPojoItem posts. An empty
 * JSON array yields an empty list, while an absent key leaves posts null.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoryOfTheDayPojo{

	@SerializedName("posts")
	private List<StoryOfTheDayPojoItem> posts;

	@SerializedName("status")
	private String status;

	public List<StoryOfTheDayPojoItem> getPosts(){
		return posts;
	}

	public String getStatus(){
		return status;
	}

	public void setPosts(List<StoryOfTheDayPojoItem> posts) {
		this.posts = posts;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"StoryOfTheDayPojo{" + 
			"posts = '" + posts + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
