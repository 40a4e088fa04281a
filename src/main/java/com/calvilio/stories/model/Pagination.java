/*
 * Read-only page counters from a paged response: current_page, total and total_pages arrive as
 * strings. There are no setters, so Gson is the only writer; parse the values before comparing
 * pages.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

public class Pagination{

	@SerializedName("current_page")
	private String currentPage;

	@SerializedName("total")
	private String total;

	@SerializedName("total_pages")
	private String totalPages;

	public String getCurrentPage(){
		return currentPage;
	}

	public String getTotal(){
		return total;
	}

	public String getTotalPages(){
		return totalPages;
	}
}
