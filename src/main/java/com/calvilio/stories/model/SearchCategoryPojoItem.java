/*
 * Holds one category matched by a search, filled by Gson from the category_id and category_name
 * keys, both kept as strings.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

/**
 * One category matched by search_category.php, with the same keys as StoeyCategoryPojoItem.
 */
public class SearchCategoryPojoItem{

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

	/**
	 * Debug text that labels each field with its JSON key.
	 */
	@Override
 	public String toString(){
		return 
			"SearchCategoryPojoItem{" + 
			"category_id = '" + categoryId + '\'' + 
			",category_name = '" + categoryName + '\'' + 
			"}";
		}
}
