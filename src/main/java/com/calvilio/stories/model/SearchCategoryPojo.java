/*
 * Decoded search response: a status, a msg text, the matching SearchCategoryPojoItem list and a
 * total_record count, each mapped from its JSON key by @SerializedName. Only total_record is
 * numeric, so it cannot be null. A missing key leaves it at 0, the same as a real zero.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchCategoryPojo {

	@SerializedName("msg")
	private String msg;

	@SerializedName("posts")
	private List<SearchCategoryPojoItem> posts;

	@SerializedName("status")
	private String status;

	/**
	 * Gson reads this directly as an int, so a non-numeric value in the JSON makes decoding fail.
	 */
	@SerializedName("total_record")
	private int totalRecord;

	public String getMsg() {
		return msg;
	}

	public List<SearchCategoryPojoItem> getPosts() {
		return posts;
	}

	public String getStatus() {
		return status;
	}

	public int getTotalRecord() {
		return totalRecord;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPosts(List<SearchCategoryPojoItem> posts) {
		this.posts = posts;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}

	@Override
	public String toString() {
		return
				"SearchCategoryPojo{" +
						"msg = '" + msg + '\'' +
						",posts = '" + posts + '\'' +
						",status = '" + status + '\'' +
						",total_record = '" + totalRecord + '\'' +
						"}";
	}
}
