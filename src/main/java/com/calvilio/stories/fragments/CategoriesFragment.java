/*
 * Lists the story categories returned by ServiceApi.getStoryCat and opens StoryListActivity for
 * the one tapped. The categories list is shared with CategoryAdapter, so a successful load
 * replaces its contents in place and notifies the adapter. A network failure shows the
 * NetworkUtils dialog, whose retry calls loadCategories again. A tap goes through an interstitial
 * first when storyListEnabled is set.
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

import com.calvilio.stories.Activity.NavigationActivity;
import com.calvilio.stories.Activity.StoryListActivity;
import com.calvilio.stories.Interfaces.ServiceApi;
import com.calvilio.stories.R;
import com.calvilio.stories.Utils.InterstitialAdManager;
import com.calvilio.stories.Utils.NetworkUtils;
import com.calvilio.stories.Utils.RemoteConfigKeys;
import com.calvilio.stories.Utils.RetrofitClient;
import com.calvilio.stories.adapters.CategoryAdapter;
import com.calvilio.stories.binding.FragmentCategoriesBinding;
import com.calvilio.stories.model.StoeyCategoryPojo;
import com.calvilio.stories.model.StoeyCategoryPojoItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All categories from category_list.php. A category opens its story list.
 */
public class CategoriesFragment extends Fragment implements CategoryAdapter.CategoryClickListener {
    private FragmentCategoriesBinding binding;
    private CategoryAdapter categoryAdapter;
    private ArrayList<StoeyCategoryPojoItem> categories = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories, container, false);
        ((NavigationActivity) getActivity()).setToolbarTitle(getString(R.string.categories));

        binding.categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryAdapter = new CategoryAdapter(getActivity(), categories, this);
        binding.categoryList.setAdapter(categoryAdapter);
        loadCategories();
        return binding.getRoot();
    }

    private void loadCategories() {
        // Hidden again in both callbacks, so every finished request ends the spinner.
        binding.categoryProgress.setVisibility(View.VISIBLE);
        RetrofitClient.getRetrofit().create(ServiceApi.class).getStoryCat().enqueue(new Callback<StoeyCategoryPojo>() {
            @Override
            public void onResponse(Call<StoeyCategoryPojo> call, Response<StoeyCategoryPojo> response) {
                binding.categoryProgress.setVisibility(View.GONE);
                // Unlike a failed network call, an unsuccessful response or a status other than
                // "1" changes nothing: the previous categories stay and no dialog appears.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    categories.clear();
                    categories.addAll(response.body().getPosts());
                    categoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<StoeyCategoryPojo> call, Throwable t) {
                binding.categoryProgress.setVisibility(View.GONE);
                NetworkUtils.showFailureDialog(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        loadCategories();
                    }
                });
            }
        });
    }

    @Override
    public void onCategoryClick(int position, String id) {
        // With the gate on, openCategory runs only after the ad closes. Either way it gets the
        // same position and id.
        if (RemoteConfigKeys.storyListEnabled) {
            InterstitialAdManager.getInstance().showAd(getActivity(), new InterstitialAdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    openCategory(position, id);
                }
            });
        } else {
            openCategory(position, id);
        }
    }

    /**
     * The id comes from the adapter's click and the title from categories at the same position;
     * they are sent as category_id and title.
     */
    private void openCategory(int position, String id) {
        Intent intent = new Intent(getActivity(), StoryListActivity.class);
        intent.putExtra("category_id", id);
        intent.putExtra("title", categories.get(position).getCategoryName());
        startActivity(intent);
    }
}
