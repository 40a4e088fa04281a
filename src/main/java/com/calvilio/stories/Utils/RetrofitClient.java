/*
 * Builds the Retrofit client for the story web services, using ApiConstants.BASE_URL, lenient Gson
 * parsing and 60-second read and connect timeouts.
 */
package com.calvilio.stories.Utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {


    /**
     * Not assigned anywhere in this class, so it stays null and the check below always builds a
     * new instance.
     */
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.readTimeout(60, TimeUnit.SECONDS);
        httpClient.connectTimeout(60, TimeUnit.SECONDS);
        OkHttpClient client = httpClient.build();

        // Lenient mode lets Gson accept JSON that strict parsing would reject.
        Gson gson = new GsonBuilder().setLenient().create();

        // Each call therefore returns a newly built Retrofit with its own OkHttpClient.
        if (retrofit == null)

            return new Retrofit.Builder()
                    .baseUrl(ApiConstants.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build();

        return retrofit;
    }
}
