/*
 * Receives the reply to one story-list page request and writes it back into the StoryListActivity
 * that made it. A successful reply with status "1" appends the posts to the activity's stories,
 * clearing them first for a refresh. It then switches between the list and error views, re-opens
 * paging and stores the server total. A failed call shows either a no-connection dialog or a
 * timeout dialog whose retry button, through RetryClickListener, reloads page 1.
 */
package com.calvilio.stories.Activity;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.calvilio.stories.R;
import com.calvilio.stories.model.BestStriesPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StoryListCallback implements Callback<BestStriesPojo> {
    /**
     * activity and categoryId are also read by RetryClickListener when retry is pressed.
     */
    final StoryListActivity activity;
     final boolean refresh;
    final String categoryId;

    StoryListCallback(StoryListActivity activity, boolean refresh, String categoryId) {
        this.activity = activity;
        this.refresh = refresh;
        this.categoryId = categoryId;
    }

    @Override
    public void onResponse(Call<BestStriesPojo> call, Response<BestStriesPojo> response) {

        activity.binding.progressView.setVisibility(View.GONE);
        // On an unsuccessful HTTP status only the progress view is hidden, and canLoadMore stays
        // false.
        if (response.isSuccessful()) {
            if (response.body().getStatus().equals("1")) {
                Log.e("HOME CAT RESPONSE", response.body().toString());
                if (refresh){
                    activity.stories.clear();
                }

                activity.stories.addAll(response.body().getPosts());
                // An empty next page leaves the views as they are; only an empty refresh shows
                // errorLayout.
                if (activity.stories.size() > 0){
                    activity.binding.errorLayout.setVisibility(View.GONE);
                    activity.binding.storyList.setVisibility(View.VISIBLE);
                }else {
                    if (refresh){
                        activity.binding.errorLayout.setVisibility(View.VISIBLE);
                        activity.binding.storyList.setVisibility(View.GONE);
                    }
                }
                activity.canLoadMore = true;
                // The total arrives as a string; a non-numeric value makes parseInt throw
                // NumberFormatException.
                activity.totalStories = Integer.parseInt(response.body().getPagination().getTotal());
               activity. adapter.notifyDataSetChanged();
            } else if (refresh) {
                activity.binding.storyList.setVisibility(View.GONE);
                activity.binding.errorLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(Call<BestStriesPojo> call, Throwable t) {
        activity.binding.progressView.setVisibility(View.GONE);
        if (!activity.networkChecker.isNetworkAvailable(activity.context)) {
            AlertDialog alertDialog = new AlertDialog.Builder(activity.context).setIcon( R.mipmap.ic_launcher).setCancelable(false).setMessage("No Internet Connection...")
                    .setPositiveButton("Try Again", (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            // Retry always reloads with refresh true, so a failed request for page 3 restarts from
            // page 1.
            AlertDialog alertDialog = new AlertDialog.Builder(activity.context).setIcon( R.mipmap.ic_launcher).setTitle("Opps...!").setCancelable(false).setMessage("Timeout please try again").setPositiveButton("Try Again", new RetryClickListener(this)).create();
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
