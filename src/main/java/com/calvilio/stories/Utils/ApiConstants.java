/*
 * Holds the root address that RetrofitClient passes as the base URL for every Retrofit instance it
 * builds.
 */
package com.calvilio.stories.Utils;

public class ApiConstants {

    public static String BASE_URL="https://stories.example/storyapp/webservices/";
}
