/*
 * Decoded result of a request whose posts array carries no declared element type, alongside a
 * status string.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationPojo{

	/**
	 * Declared as List<Object>, so Gson decodes each element into its generic forms, such as maps,
	 * strings or Double numbers.
	 */
	@SerializedName("posts")
	private List<Object> posts;

	@SerializedName("status")
	private String status;

	public List<Object> getPosts(){
		return posts;
	}

	public String getStatus(){
		return status;
	}

	public void setPosts(List<Object> posts) {
		this.posts = posts;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
 	public String toString(){
		return 
			"RegistrationPojo{" + 
			"posts = '" + posts + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
