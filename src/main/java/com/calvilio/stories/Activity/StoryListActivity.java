/*
 * Shows a paged, pull-to-refresh list of stories for the category whose id arrives in the
 * "category_id" extra. loadStories sends one ServiceApi.storyList request per page and hands the
 * reply to StoryListCallback. That callback writes back into this activity's package-visible
 * fields: it appends to stories, sets totalStories and re-opens canLoadMore. The scroll listener
 * asks for the next page when the end of the list is reached and fewer than totalStories items are
 * held, while a swipe reloads page 1. Tapping a story may first show an interstitial and then
 * opens StoryDetailsActivity; a native ad is loaded into a placeholder and destroyed on
 * replacement and in onDestroy.
 */
package com.calvilio.stories.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.calvilio.stories.Interfaces.ServiceApi;
import com.calvilio.stories.R;
import com.calvilio.stories.Utils.InterstitialAdManager;
import com.calvilio.stories.Utils.NetworkUtils;
import com.calvilio.stories.Utils.RemoteConfigKeys;
import com.calvilio.stories.Utils.RetrofitClient;
import com.calvilio.stories.adapter.StoryListAdapter;
import com.calvilio.stories.binding.StoryListBinding;
import com.calvilio.stories.model.BestStriesPojo;
import com.calvilio.stories.model.BestStriesPojoItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;

public class StoryListActivity extends BaseActivity implements StoryListAdapter.OnStoryClickListener {

    /**
     * Set in onCreate before any other step; StoryListCallback and RetryClickListener reach the
     * views through it, so it must exist before the first request.
     */
    StoryListBinding binding;
    Context context = this;
    /**
     * Used by StoryListCallback to choose between the no-connection dialog and the timeout dialog.
     */
    NetworkUtils networkChecker;
    StoryListAdapter adapter ;
    Retrofit retrofit;
    private UnifiedNativeAd nativeAd;
    private String categoryId = "";
    /**
     * Scratch values written only by the scroll listener for its end-of-list check.
     */
    int visibleItemCount;
    int firstVisibleItem;
    int totalItemCount;
    private LinearLayoutManager layoutManager;
    /**
     * Every loaded story in display order; positions passed to onItemClick index into it. It is
     * cleared on refresh and appended to by StoryListCallback.
     */
    ArrayList<BestStriesPojoItem>stories = new ArrayList<>();
    /**
     * Gate so that reaching the end requests at most one page: the scroll listener sets it false
     * before loading, and only a response with status "1" sets it true again.
     */
    boolean canLoadMore = true;
    /**
     * 1-based page number sent to the server; reset to 1 on refresh and raised just before a
     * next-page request.
     */
    int page = 1;
    /**
     * Total reported by the server's pagination; while it is 0, before any response,
     * stories.size() < totalStories is false and no next page is requested.
     */
    int totalStories = 0;

    /**
     * Starts an asynchronous fetch of the current page. refresh true restarts from page 1 with an
     * emptied, hidden list; false keeps the existing stories so that the response is appended. The
     * categoryId argument, not the field, is what gets sent.
     */
    final void loadStories(String categoryId, boolean refresh){
        if (refresh){
            page = 1;
            stories.clear();
            binding.storyList.setVisibility(View.GONE);
        }
        // The swipe spinner stops at once, and progressView shows progress instead.
        binding.swipeRefresh.setRefreshing(false);
        binding.progressView.setVisibility(View.VISIBLE);
        retrofit = RetrofitClient.getRetrofit();
        ServiceApi api = retrofit.create(ServiceApi.class);
         Call<BestStriesPojo> call = api.storyList(categoryId, String.valueOf(page));
        // enqueue returns at once; StoryListCallback later hides progressView and updates the
        // list, and it is given refresh so it knows whether to clear before appending.
        call.enqueue(new StoryListCallback(this, refresh, categoryId));
    }


    /**
     * Also sets up the toolbar and the network checker. Must run after binding is set and before
     * the first loadStories, since StoryListCallback calls adapter.notifyDataSetChanged.
     */
    private void setupRecyclerView() {
        setupToolbar();
        networkChecker = new NetworkUtils();
        layoutManager = new LinearLayoutManager(context);
        binding.storyList.setHasFixedSize(false);
        binding.storyList.setLayoutManager(layoutManager);
         // The adapter is given the stories list and this activity as click listener, so taps
         // arrive in onItemClick with a position into stories.
         adapter = new StoryListAdapter(context, stories, this);
        binding.storyList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Passes the tapped story's title, id, image and short description to StoryDetailsActivity as
     * extras. When RemoteConfigKeys.storyDetailEnabled is set, the activity starts only after the
     * interstitial reports it closed; otherwise it starts at once.
     */
    private void openStoryDetails( int position, String title) {
        if (RemoteConfigKeys.storyDetailEnabled){
            InterstitialAdManager.getInstance().showAd(this, new InterstitialAdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(context, StoryDetailsActivity.class);
                    intent.putExtra("story_title", title);
                    intent.putExtra("story_id", stories.get(position).getStoryId());
                    intent.putExtra("story_img", stories.get(position).getStoryImage());
                    intent.putExtra("story_desc", stories.get(position).getShortDescription());
                    startActivity(intent);
                }
            });
        }else {
            Intent intent = new Intent(context, StoryDetailsActivity.class);
            intent.putExtra("story_title", title);
            intent.putExtra("story_id", stories.get(position).getStoryId());
            intent.putExtra("story_img", stories.get(position).getStoryImage());
            intent.putExtra("story_desc", stories.get(position).getShortDescription());
            startActivity(intent);
        }
    }

    /**
     * Binds the ad's assets to child views of the inflated ad layout, hides the optional assets
     * the ad lacks, and only then registers the view with the ad.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the ad asset views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets may be missing, so check before displaying them.
        if (nativeAd.getCallToAction() == null) {
            // INVISIBLE keeps the button's space in the layout, whereas a missing icon below uses
            // GONE and frees its space.
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Register the populated view with the native ad.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Requests one native ad using the unit id from the native_id string resource and shows it in
     * the adplaceholderr frame when it arrives.
     */
    private void loadNativeAd(View root){
        AdLoader.Builder builder = new AdLoader.Builder(context, getString(R.string.native_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Release the previously shown ad before replacing it.
                if (StoryListActivity.this.nativeAd != null) {
                    StoryListActivity.this.nativeAd.destroy();
                }
                // Kept in a field so that the next loaded ad and onDestroy can destroy it.
                StoryListActivity.this.nativeAd = nativeAd;
                FrameLayout frameLayout =
                        findViewById(R.id.adplaceholderr);
                // Inflated with a null parent, then added to the frame after removeAllViews, so
                // only the newest ad is shown.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.ad_unified_medium, null);
                populateNativeAdView(nativeAd, adView);
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }
        });
        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        builder.build().loadAd(adRequest);
    }
    /**
     * The action bar title is left blank; the category title goes into binding.titleText from the
     * "title" extra in onCreate.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
    }

    /**
     * When InterstitialAdManager.shouldShowAd() is true, an interstitial is shown first and
     * openStoryDetails runs from its close callback. That method may show another ad if
     * storyDetailEnabled is set.
     */
    @Override
    public void onItemClick( int position, String title) {

        if (InterstitialAdManager.shouldShowAd()){
            InterstitialAdManager.getInstance().showAd(this, new InterstitialAdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {
                    openStoryDetails(position, title);
                }
            });
        }else {
            openStoryDetails(position, title);
        }


    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Destroys the last native ad before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * Order matters here: the binding is created first, then the list and adapter, and only then
     * the first load, so the callback finds an adapter to notify.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_list);
        setupRecyclerView();
        loadNativeAd(binding.getRoot());
        // Without a "category_id" extra no request is made and categoryId stays empty, which also
        // makes the swipe handler below do nothing.
        if (getIntent().hasExtra("category_id")){
            categoryId = getIntent().getStringExtra("category_id");
            loadStories(categoryId, true);
        }
        if (getIntent().hasExtra("title")){
            binding.titleText.setText(getIntent().getStringExtra("title"));
        }
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A non-empty categoryId reloads page 1; loadStories itself turns the spinner off.
                if (categoryId != null && !categoryId.isEmpty()){
                    loadStories(categoryId, true);
                }
            }
        });

        // Handles both the enabling of pull-to-refresh and the loading of further pages.
        binding.storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is only allowed at the top of the list.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    binding.swipeRefresh.setEnabled(true);
                } else {
                    binding.swipeRefresh.setEnabled(false);
                }
                // Only downward scrolls, with positive dy, can trigger a page load.
                if(dy > 0){
                    visibleItemCount =  layoutManager.getChildCount();
                    totalItemCount =  layoutManager.getItemCount();
                    firstVisibleItem =  ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Request the next page once the end of the list is reached.
                    if (canLoadMore && (visibleItemCount + firstVisibleItem >= totalItemCount)){
                        // Example: with 4 children shown from position 6 of 10 items, 4 + 6 >= 10,
                        // so canLoadMore is cleared. If totalStories is 25, then 10 < 25 raises
                        // page to 2 and loads it. Once all stories are held, the flag stays false
                        // until a later response succeeds.
                        canLoadMore = false;
                        if(stories.size() < totalStories){
                            page++;
                            loadStories(categoryId, false);
                        }
                    }
                }
            }
        });
    }


}
