/*
 * Declares the Retrofit calls to the story backend, each a POST to a path relative to the client's
 * base URL. Methods marked FormUrlEncoded send their Field parameters as a form body under the
 * quoted names; the others send no fields.
 */
package com.calvilio.stories.Interfaces;

import com.calvilio.stories.model.BestStriesPojo;
import com.calvilio.stories.model.GetAppDetailsPojo;
import com.calvilio.stories.model.RegistrationPojo;
import com.calvilio.stories.model.StoeyCategoryPojo;
import com.calvilio.stories.model.StoryCountPojo;
import com.calvilio.stories.model.StoryOfTheDayPojo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ServiceApi {

    @POST("category_list.php")
    Call<StoeyCategoryPojo> getStoryCat();

    /**
     * The page number is sent as a decimal string in the "page" field.
     */
    @FormUrlEncoded
    @POST("story_list.php")
    Call<BestStriesPojo> storyList(
            @Field("cate_id") String cat_id,
            @Field("page") String page

    );
    @FormUrlEncoded
    @POST("search_category.php")
    Call<StoeyCategoryPojo> searchCategory(
            @Field("category_title") String category_title
    );

    @POST("get_app_details.php")
    Call<GetAppDetailsPojo>getAppDetails();

    /**
     * Returns the same BestStriesPojo type as storyList but sends no category or page.
     */
    @POST("favourite_story.php")
    Call<BestStriesPojo> getBestStories();

    @FormUrlEncoded
    @POST("story.php")
    Call<StoryCountPojo>getUpdateCount(
            @Field("story_id") String story_id
    );

    /**
     * The quoted names are what the server sees, so firebase_token goes out as "device_token" and
     * mobile_platform as "device_type".
     */
    @FormUrlEncoded
    @POST("register_device.php")
    Call<RegistrationPojo>registerDevice(
            @Field("device_id") String device_id,
            @Field("device_token") String firebase_token,
            @Field("device_type") String mobile_platform
    );

    @FormUrlEncoded
    @POST("story_of_the_day.php")
    Call<StoryOfTheDayPojo>storyOfTheDay(
            @Field("lang") String lang
    );
}
