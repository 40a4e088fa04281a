/*
 * Shows a scrolling list of stories fetched from the remote service, plus one native ad in a
 * placeholder, and handles story, category and search actions. onCreateView builds the binding and
 * the adapter, starts the first load, and hooks up pull-to-refresh, the scroll listener and the ad
 * request. loadStories and searchStories both refill the one shared stories list in asynchronous
 * callbacks and then notify the adapter, so setupRecyclerView must run before either of them. Taps
 * on a story or a category can show an interstitial ad before the next screen opens. Each native
 * ad is destroyed when a newer one arrives and when the fragment is destroyed.
 */
package com.calvilio.stories.fragments;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.calvilio.stories.Activity.NavigationActivity;
import com.calvilio.stories.Activity.StoryDetailsActivity;
import com.calvilio.stories.Activity.StoryListActivity;
import com.calvilio.stories.Interfaces.ServiceApi;
import com.calvilio.stories.R;
import com.calvilio.stories.Utils.InterstitialAdManager;
import com.calvilio.stories.Utils.NetworkUtils;
import com.calvilio.stories.Utils.RemoteConfigKeys;
import com.calvilio.stories.Utils.RetrofitClient;
import com.calvilio.stories.adapters.CategoryAdapter;
import com.calvilio.stories.adapters.StoryAdapter;
import com.calvilio.stories.binding.FragmentStoryOfDayBinding;
import com.calvilio.stories.model.StoryOfTheDayPojo;
import com.calvilio.stories.model.StoryOfTheDayPojoItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The list adapter calls onStoryClick with a position in stories, the SearchView calls the query
 * methods, and onCategoryClick starts the category list screen.
 */
public class StoryOfTheDayFragment extends Fragment implements SearchView.OnQueryTextListener, CategoryAdapter.CategoryClickListener, StoryAdapter.StoryItemListener {

    /**
     * Assigned in onCreateView; every method that touches views goes through it, so none of them
     * may run before that.
     */
    private FragmentStoryOfDayBinding binding;
    /**
     * Holds a reference to the stories list itself, so every change to that list must be followed
     * by a notify call on this adapter.
     */
    private StoryAdapter adapter;
    /**
     * The scroll listener reads it to find the first fully visible row.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Used only on the search failure path; loadStories checks connectivity through the static
     * NetworkUtils.isConnected instead.
     */
    private NetworkUtils networkChecker;
    private Retrofit retrofit;
    /**
     * Created with the fragment rather than the view, and shared with the adapter, so it is
     * cleared and refilled in place and never replaced.
     */
    private ArrayList<StoryOfTheDayPojoItem> stories = new ArrayList<>();
    /**
     * The most recently loaded native ad, or null before the first one arrives.
     */
    private UnifiedNativeAd nativeAd;

    /**
     * isRefresh picks the progress indicator: true uses the swipe spinner, false uses the
     * full-screen loader image; the callbacks read the same flag to hide whichever one was shown.
     */
    private void loadStories(final boolean isRefresh) {

        // A pull-to-refresh already shows its own spinner, so the loader image is hidden; a first
        // load or a retry shows the loader image instead.
        if (isRefresh) {
            binding.swipeRefreshLayout.setRefreshing(true);
            binding.loaderImage.setVisibility(View.GONE);
        } else {
            binding.swipeRefreshLayout.setRefreshing(false);
            binding.loaderImage.setVisibility(View.VISIBLE);
        }

        retrofit = RetrofitClient.getRetrofit();
        ServiceApi service = retrofit.create(ServiceApi.class);

        // searchStories sends the same request with the same argument.
        Call<StoryOfTheDayPojo> call = service.storyOfTheDay("1");

        call.enqueue(new Callback<StoryOfTheDayPojo>() {
            @Override
            public void onResponse(Call<StoryOfTheDayPojo> call, Response<StoryOfTheDayPojo> response) {
                // The indicator is hidden before the result is checked, so it also goes away on an
                // unsuccessful response.
                if (isRefresh) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    binding.loaderImage.setVisibility(View.GONE);
                }

                // On a non-2xx response nothing else changes: the old stories and the current
                // visibility of the views stay as they were.
                if (response.isSuccessful()) {
                    // The status is compared as the string "1"; any other value shows the empty
                    // view without clearing the list or notifying the adapter.
                    if (response.body().getStatus().equals("1")) {

                        Log.e(" BEST STORY RESPONSE", response.body().toString());
                        // The response replaces the list, which the fragment keeps when its view
                        // is recreated.
                        stories.clear();
                        stories.addAll(response.body().getPosts());
                        // With zero posts the content layout is hidden and the empty view shown;
                        // the RecyclerView's own visibility is left unchanged in that branch.
                        if (stories.size() > 0) {
                            binding.contentLayout.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.noDataView.setVisibility(View.GONE);

                        } else {
                            binding.contentLayout.setVisibility(View.GONE);
                            binding.noDataView.setVisibility(View.VISIBLE);
                        }

                        // Runs for an empty result too, so the adapter drops rows that were
                        // cleared above.
                        adapter.notifyDataSetChanged();

                    } else { // If status!=1
                        binding.noDataView.setVisibility(View.VISIBLE);
                        binding.contentLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<StoryOfTheDayPojo> call, Throwable t) {

                if (isRefresh) {
                    binding.swipeRefreshLayout.setRefreshing(false);
                } else {
                    binding.loaderImage.setVisibility(View.GONE);
                }
                // Once the fragment has left its activity, there is no screen to show a dialog on.
                if (getActivity() == null) {
                    return;
                }
                AlertDialog dialog;
                // Only a missing connection gets its own message; every other failure, whatever
                // the Throwable, is shown as a timeout.
                if (!NetworkUtils.isConnected(getActivity())) {

                    dialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher).setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    // The no-connection retry runs again as a first load with the
                                    // loader image, while the timeout retry below runs as a
                                    // refresh with the swipe spinner.
                                    loadStories(false);

                                }

                            }).create();

                } else {
                    dialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle("Opps...!").setCancelable(false)
                            .setMessage("Timeout please try again")
                            .setPositiveButton("Try Again",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            dialog.dismiss();
                                            loadStories(true);

                                        }

                                    }).create();

                }

                // Any exception thrown while showing the dialog is printed and swallowed rather
                // than ending the callback.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The adapter gets the stories list object and this fragment as its click listener; the final
     * notify just syncs it with whatever the list already holds, for example after the view is
     * recreated.
     */
    private void setupRecyclerView() {

        networkChecker = new NetworkUtils();
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new StoryAdapter(getActivity(), stories, this);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Reads stories when it runs; on the interstitial path that happens after the ad closes, so
     * the position is looked up in the list as it is at that moment.
     */
    private void openStoryDetails(int position) {

        Intent storyDetailsIntent = new Intent(getActivity(), StoryDetailsActivity.class);
        storyDetailsIntent.putExtra("story_title", this.stories.get(position).getStoryTitle());
        storyDetailsIntent.putExtra("story_img", this.stories.get(position).getStoryImage());
        storyDetailsIntent.putExtra("story_desc", this.stories.get(position).getShortDescription());
        startActivity(storyDetailsIntent);

    }

    /**
     * Registers each sub-view from the ad layout with the ad view before filling it, so the SDK
     * knows which views hold which assets; the headline is always set, while the other assets may
     * be null and are then hidden.
     */
    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // The call-to-action, star rating and advertiser views use INVISIBLE, keeping their space,
        // while a missing icon uses GONE and collapses its space.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * container is the fragment's root view, and the ad ends up in its adplaceholderr frame; the
     * ad unit id comes from the native_id string resource.
     */
    private void loadNativeAd(final View container) {
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(getActivity(), getString(R.string.native_id))

                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

                        // Only the latest ad is kept in nativeAd, and the one it replaces gets destroy()
                        // called on it first.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        FrameLayout frameLayout = container.findViewById(R.id.adplaceholderr);
                        // Inflated with no parent, so the view gets its layout params only when it
                        // is added to the frame below.
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                .inflate(R.layout.ad_unified_medium, null);

                        populateAdView(ad, adView);
                        // Clearing the frame first means a later ad replaces the earlier one
                        // instead of stacking beside it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                })
                .withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder().build())
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    // A failed load is ignored, and the placeholder keeps whatever it already
                    // holds.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }
                })
                .build();

        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }

    /**
     * Empties the list at once, so the rows vanish while the request runs, then fetches the full
     * story set and keeps only the matching titles; unlike loadStories it checks no status field
     * and shows no progress indicator.
     */
    private void searchStories(String query) {

        retrofit = RetrofitClient.getRetrofit();
        ServiceApi service = retrofit.create(ServiceApi.class);
        // The list is cleared only here, before the request, and the response only appends to it.
        stories.clear();
        adapter.notifyDataSetChanged();
        Call<StoryOfTheDayPojo> call = service.storyOfTheDay("1");

        call.enqueue(new Callback<StoryOfTheDayPojo>() {
            @Override
            public void onResponse(Call<StoryOfTheDayPojo> call, Response<StoryOfTheDayPojo> response) {
                if (response.isSuccessful()) {
                    // Keep the returned stories whose title contains the query, ignoring case.
                    for (StoryOfTheDayPojoItem story : response.body().getPosts()) {
                        // For the query "fox", the titles "The Fox" and "Owl" become "the fox" and
                        // "owl", so only "The Fox" is kept; an empty query matches every title
                        // because every string contains "".
                        if (story.getStoryTitle().toLowerCase().contains(query.toLowerCase())) {
                            stories.add(story);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<StoryOfTheDayPojo> call, Throwable t) {
                // The same guard as in loadStories: with no activity there is nowhere to show the
                // dialog.
                if (getActivity() == null) {
                    return;
                }

                AlertDialog dialog;
                // The retry buttons in this method only close the dialog; the search is not sent
                // again until the query text changes.
                if (!networkChecker.isNetworkAvailable(getActivity())) {

                    dialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher).setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();

                                }

                            }).create();

                } else {
                    // String.valueOf turns a null message into the text "null", so logging cannot
                    // throw here.
                    Log.e("ERROR", String.valueOf(t.getLocalizedMessage()));
                    dialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle("Opps...!").setCancelable(false)
                            .setMessage("Timeout please try again")
                            .setPositiveButton("Try Again",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog,
                                                            int which) {

                                            dialog.dismiss();

                                        }

                                    }).create();

                }

                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * RemoteConfigKeys.storyDetailEnabled decides whether an interstitial comes first; when it
     * does, the details screen opens only from the ad-closed callback.
     */
    @Override
    public void onStoryClick(final int position, String storyId) {

        if (RemoteConfigKeys.storyDetailEnabled) {
            InterstitialAdManager.getInstance().showAd(getActivity(), new InterstitialAdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    openStoryDetails(position);
                }
            });
        } else {
            openStoryDetails(position);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String queryText) {
        return false;
    }

    /**
     * Each change to the query text sends a new network search.
     */
    @Override
    public boolean onQueryTextChange(String queryText) {
        searchStories(queryText);
        return false;
    }

    /**
     * Gated by RemoteConfigKeys.storyListEnabled in the same way as story clicks; both paths start
     * the list screen with the same category_id extra.
     */
    @Override
    public void onCategoryClick(int categoryPosition, final String categoryId) {

        if (RemoteConfigKeys.storyListEnabled) {
            InterstitialAdManager.getInstance().showAd(getActivity(), new InterstitialAdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    Intent storyListIntent = new Intent(getActivity(), StoryListActivity.class);
                    storyListIntent.putExtra("category_id", categoryId);
                    startActivity(storyListIntent);
                }
            });
        } else {
            Intent storyListIntent = new Intent(getActivity(), StoryListActivity.class);
            storyListIntent.putExtra("category_id", categoryId);
            startActivity(storyListIntent);
        }

    }

    /**
     * The framework calls this only when the fragment has an options menu, and onCreateView turns
     * that off with setHasOptionsMenu(false).
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(this);
    }


    /**
     * The order matters: the binding must exist before setupRecyclerView, and the adapter before
     * loadStories; the cast means the host activity must be a NavigationActivity.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_story_of_day, container, false);
        ((NavigationActivity) getActivity()).setToolbarTitle(getString(R.string.story_of_day));

        setupRecyclerView();
        setHasOptionsMenu(false);
        loadStories(false);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadStories(true);
            }
        });
        // Passes the root view so the ad callback can find the placeholder frame inside it.
        loadNativeAd(binding.getRoot());

        // Swipe-to-refresh is only enabled while the list is scrolled to the top
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                Log.e("DY", String.valueOf(dy));
                // For example, if row 0 is only partly visible, the method returns 1 or
                // RecyclerView.NO_POSITION (-1), so refresh stays off until row 0 is fully on
                // screen again.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    binding.swipeRefreshLayout.setEnabled(true);
                } else {
                    binding.swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * The ad lives until the fragment is destroyed, not just its view, matching how nativeAd is
     * kept across view rebuilds.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
