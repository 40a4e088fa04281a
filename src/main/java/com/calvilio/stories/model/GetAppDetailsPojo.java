/*
 * Wraps a response whose posts key holds a single GetAppDetailsPojoItem object rather than an
 * array, plus a status string. It has no setters, so only Gson fills it.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

public class GetAppDetailsPojo{

	@SerializedName("posts")
	private GetAppDetailsPojoItem posts;

	@SerializedName("status")
	private String status;

	public GetAppDetailsPojoItem getPosts(){
		return posts;
	}

	public String getStatus(){
		return status;
	}
}
