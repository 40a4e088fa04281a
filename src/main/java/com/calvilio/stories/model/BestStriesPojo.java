/*
 * Holds one decoded Gson response: a status string, a Pagination block and a list of
 * BestStriesPojoItem posts. Each field is bound to its JSON key by @SerializedName. A key missing
 * from the JSON leaves its field null, so callers should check posts and pagination before use.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BestStriesPojo{

	@SerializedName("pagination")
	private Pagination pagination;

	@SerializedName("posts")
	private List<BestStriesPojoItem> posts;

	@SerializedName("status")
	private String status;

	public Pagination getPagination(){
		return pagination;
	}

	public List<BestStriesPojoItem> getPosts(){
		return posts;
	}

	public String getStatus(){
		return status;
	}

	public void setPagination(Pagination pagination) {
		this.pagination = pagination;
	}

	public void setPosts(List<BestStriesPojoItem> posts) {
		this.posts = posts;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Builds a one-line summary from posts and status only, labelled with their JSON key names.
	 */
	@Override
 	public String toString(){
		return 
			"BestStriesPojo{" + 
			"posts = '" + posts + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
