/*
 * Shows a refreshable list of popular stories fetched through ServiceApi.getBestStories, and opens
 * a story's details when it is tapped. The stories list is the single instance handed to
 * StoryListAdapter, so loadStories refills it in place and notifies the adapter, and
 * openStoryDetails reads the tapped row back out of it by position. Pull-to-refresh and the
 * failure dialog's retry both run loadStories again. When the details gate in RemoteConfigKeys is
 * on, an interstitial is shown first and the details open once it closes.
 */
package com.calvilio.stories.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calvilio.stories.Activity.NavigationActivity;
import com.calvilio.stories.Activity.StoryDetailsActivity;
import com.calvilio.stories.Interfaces.ServiceApi;
import com.calvilio.stories.R;
import com.calvilio.stories.Utils.InterstitialAdManager;
import com.calvilio.stories.Utils.NetworkUtils;
import com.calvilio.stories.Utils.RemoteConfigKeys;
import com.calvilio.stories.Utils.RetrofitClient;
import com.calvilio.stories.adapter.StoryListAdapter;
import com.calvilio.stories.binding.BestStoriesBinding;
import com.calvilio.stories.model.BestStriesPojo;
import com.calvilio.stories.model.BestStriesPojoItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Popular stories: the favourite_story.php list. A story opens its details.
 */
public class BestStoriesFragment extends Fragment implements StoryListAdapter.OnStoryClickListener {
    private BestStoriesBinding binding;
    private StoryListAdapter adapter;
    /**
     * Shared with the adapter; assigning a new list here would leave the adapter drawing the old
     * one.
     */
    private ArrayList<BestStriesPojoItem> stories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_best_stories, container, false);
        ((NavigationActivity) getActivity()).setToolbarTitle(getString(R.string.popular_stories));

        binding.bestStoriesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StoryListAdapter(getActivity(), stories, this);
        binding.bestStoriesList.setAdapter(adapter);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadStories();
            }
        });
        loadStories();
        return binding.getRoot();
    }

    private void loadStories() {
        // The swipe spinner stops at once and progressView stands in for it while the request
        // runs, so a pull shows only one indicator.
        binding.swipeRefresh.setRefreshing(false);
        binding.progressView.setVisibility(View.VISIBLE);
        RetrofitClient.getRetrofit().create(ServiceApi.class).getBestStories().enqueue(new Callback<BestStriesPojo>() {
            @Override
            public void onResponse(Call<BestStriesPojo> call, Response<BestStriesPojo> response) {
                binding.progressView.setVisibility(View.GONE);
                // Cleared before the status check, so an unsuccessful answer or a status other
                // than "1" leaves the list empty, and the error layout below replaces the old
                // rows.
                stories.clear();
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    stories.addAll(response.body().getPosts());
                }
                adapter.notifyDataSetChanged();
                // With nothing to show, the error layout takes the list's place.
                binding.errorLayout.setVisibility(stories.isEmpty() ? View.VISIBLE : View.GONE);
                binding.regularLayout.setVisibility(stories.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<BestStriesPojo> call, Throwable t) {
                binding.progressView.setVisibility(View.GONE);
                // The retry reruns the whole load, which shows progressView again.
                NetworkUtils.showFailureDialog(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        loadStories();
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(int position, String title) {
        // storyDetailEnabled decides whether an ad comes between the tap and the details screen;
        // both paths call openStoryDetails with the same position and title.
        if (RemoteConfigKeys.storyDetailEnabled) {
            InterstitialAdManager.getInstance().showAd(getActivity(), new InterstitialAdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    openStoryDetails(position, title);
                }
            });
        } else {
            openStoryDetails(position, title);
        }
    }

    /**
     * The extras carry what the details screen shows: the title from the adapter, plus the id,
     * image and short description of stories at position. For position 0, all three come from
     * stories.get(0).
     */
    private void openStoryDetails(int position, String title) {
        Intent intent = new Intent(getActivity(), StoryDetailsActivity.class);
        intent.putExtra("story_title", title);
        intent.putExtra("story_id", stories.get(position).getStoryId());
        intent.putExtra("story_img", stories.get(position).getStoryImage());
        intent.putExtra("story_desc", stories.get(position).getShortDescription());
        startActivity(intent);
    }
}
