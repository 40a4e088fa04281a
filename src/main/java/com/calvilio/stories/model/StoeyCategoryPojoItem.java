package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the StoeyCategoryPojo "posts" list from category_list.php. Both fields are
 * strings, including category_id.
 */
public class StoeyCategoryPojoItem{

	@SerializedName("category_id")
	private String categoryId;

	@SerializedName("category_name")
	private String categoryName;

	public String getCategoryId(){
		return categoryId;
	}

	public String getCategoryName(){
		return categoryName;
	}

	@Override
 	public String toString(){
		return 
			"StoeyCategoryPojoItem{" + 
			"category_id = '" + categoryId + '\'' + 
			",category_name = '" + categoryName + '\'' + 
			"}";
		}
}
