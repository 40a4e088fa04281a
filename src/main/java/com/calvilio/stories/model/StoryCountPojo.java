/*
 * Decoded response in which posts is one StoryCountPojoItem object, not a list, next to a status
 * string. Gson fills both, and the setters allow building one by hand.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

public class StoryCountPojo{

	@SerializedName("posts")
	private StoryCountPojoItem posts;

	@SerializedName("status")
	private String status;

	public StoryCountPojoItem getPosts(){
		return posts;
	}

	public String getStatus(){
		return status;
	}

	public void setPosts(StoryCountPojoItem posts) {
		this.posts = posts;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * The posts part of this summary comes from the item's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"StoryCountPojo{" + 
			"posts = '" + posts + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
