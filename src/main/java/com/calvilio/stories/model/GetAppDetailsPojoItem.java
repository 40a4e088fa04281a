/*
 * Carries the app_version string read by Gson, which stays null when the key is absent.
 */
package com.calvilio.stories.model;

import com.google.gson.annotations.SerializedName;

public class GetAppDetailsPojoItem{

	@SerializedName("app_version")
	private String appVersion;

	public String getAppVersion(){
		return appVersion;
	}
}
