/*
 * Decoded response holding a status string and a list of StoeyCategoryPojoItem entries under
 * posts. Gson fills both, and each stays null if its key is missing.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoeyCategoryPojo{

	@SerializedName("posts")
	private List<StoeyCategoryPojoItem> posts;

	@SerializedName("status")
	private String status;

	public List<StoeyCategoryPojoItem> getPosts(){
		return posts;
	}

	public String getStatus(){
		return status;
	}

	public void setPosts(List<StoeyCategoryPojoItem> posts) {
		this.posts = posts;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Prints posts through the list's toString, which calls each item's own toString.
	 */
	@Override
 	public String toString(){
		return 
			"StoeyCategoryPojo{" + 
			"posts = '" + posts + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
