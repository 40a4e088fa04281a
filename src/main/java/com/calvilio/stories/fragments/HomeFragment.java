/*
 * Builds the home screen, a story-of-the-day slider above a category list, and fills it from two
 * Retrofit requests sent while the view is created. Both adapters wrap the fragment's own
 * ArrayLists, so each callback edits a list and then calls notifyDataSetChanged; setupViews must
 * therefore run before either load. A successful story load starts a Timer that advances the
 * slider through a Handler, and onDestroyView cancels it. Typing in the search view replaces the
 * category list with search results. Tapping a story or category opens another activity, first
 * showing an interstitial ad when a remote config flag is set.
 */
package com.calvilio.stories.fragments;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.calvilio.stories.adapters.StoryPagerAdapter;
import com.calvilio.stories.binding.FragmentHomeBinding;
import com.calvilio.stories.model.StoeyCategoryPojo;
import com.calvilio.stories.model.StoeyCategoryPojoItem;
import com.calvilio.stories.model.StoryOfTheDayPojo;
import com.calvilio.stories.model.StoryOfTheDayPojoItem;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as its own SearchView query listener and as the click listener for both adapters, which
 * receive it as this in setupViews.
 */
public class HomeFragment extends Fragment implements SearchView.OnQueryTextListener, CategoryAdapter.CategoryClickListener, StoryPagerAdapter.StoryClickListener {
    /**
     * Set in onCreateView and read by the load callbacks to toggle progress bars, the empty view
     * and the slider.
     */
    private FragmentHomeBinding binding;
    /**
     * Reassigned from RetrofitClient at the start of each request; no request reads a value left
     * by another.
     */
    private Retrofit retrofit;


    /**
     * Both adapters wrap the list fields below directly, so they see every clear and addAll once
     * notified.
     */
    private CategoryAdapter categoryAdapter;

    private StoryPagerAdapter storyPagerAdapter;
    /**
     * Used only by the search failure path; the two load paths call the static isNetworkAvailable
     * instead.
     */
    private NetworkUtils networkUtils;
    /**
     * Created once per successful story load and cancelled in onDestroyView; null until the first
     * such load.
     */
    private Timer sliderTimer;

    /**
     * Shared by categoryAdapter, the load and search callbacks, and openCategory, which reads the
     * name at the clicked position.
     */
    private ArrayList<StoeyCategoryPojoItem> categories = new ArrayList<>();
    /**
     * Shared with storyPagerAdapter and read by the slider's wrap check and by openStoryDetails.
     */
    private ArrayList<StoryOfTheDayPojoItem> storyOfTheDay = new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container, as a fragment view must; the host is then cast
        // to NavigationActivity, so any other host makes the cast throw.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        View view = binding.getRoot();

        ((NavigationActivity) getActivity()).setToolbarTitle(getString(R.string.txt_nav_tilte_home));
        setHasOptionsMenu(false);

        // Initialize views
        setupViews(view);

        // Fetch story of the day and categories
        loadStoryOfTheDay();
        // The two requests run concurrently and either may finish first; each touches only its own
        // section of the screen.
        loadCategories();



        return binding.getRoot();
    }


    /**
     * Shows the category spinner and fetches all categories, swapping them into the shared list on
     * success with status "1"; on failure it offers a dialog whose button calls this method again.
     */
    private void loadCategories() {
        binding.categoryProgress.setVisibility(View.VISIBLE);
        retrofit = RetrofitClient.getRetrofit();

        retrofit.create(ServiceApi.class).getStoryCat().enqueue(new Callback<StoeyCategoryPojo>() {
            @Override
            public void onResponse(Call<StoeyCategoryPojo> call, Response<StoeyCategoryPojo> response) {
                // Hidden for every response, including unsuccessful ones or a status other than
                // "1", which leave the list as it was and show no message.
                binding.categoryProgress.setVisibility(View.GONE);

                // Check if response is successful and status is "1"
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    Log.e("HOME CAT RESPONSE", response.body().toString());

                    // The response replaces the list, which the fragment keeps when its view is
                    // recreated.
                    categories.clear();
                    categories.addAll(response.body().getPosts());  // getPosts() returns a list
                    categoryAdapter.notifyDataSetChanged();
                }
            }

            // Requests that get no usable response land here; HTTP error codes reach onResponse
            // instead.
            @Override
            public void onFailure(Call<StoeyCategoryPojo> call, Throwable t) {
                // Hide the progress bar
                binding.categoryProgress.setVisibility(View.GONE);
                // Once the fragment has left its activity, there is no screen to show a dialog on.
                if (getActivity() == null) {
                    return;
                }

                // Check for network availability
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    // Without connectivity the dialog has no title; setCancelable(false) means
                    // only its button closes it, and that button reissues the request.
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    loadCategories();  // Call to refresh
                                }
                            })
                            .create();
                    // An exception while showing is printed and the dialog dropped, so the screen
                    // stays up without a retry prompt.
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // General error message, for example, timeout
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle("Opps...!")
                            .setCancelable(false)
                            .setMessage("Timeout please try again")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Retrying shows the spinner again because loadCategories
                                    // starts by making it visible.
                                    loadCategories();  // Call to refresh
                                }
                            })
                            .create();
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }




    /**
     * Clears the slider, fetches the stories of the day and starts the auto-advance timer once at
     * least one arrives; its failure dialogs retry by calling this method again.
     */
    private void loadStoryOfTheDay() {
        binding.storyProgress.setVisibility(View.VISIBLE);
        // The empty view stays hidden while loading and is shown only by an outcome that yields no
        // stories.
        binding.emptyView.setVisibility(View.GONE);

        // Clear old data
        storyOfTheDay.clear();
        // The adapter reads this same list, so notifying right away removes stale pages before the
        // new response arrives.
        storyPagerAdapter.notifyDataSetChanged();

        retrofit = RetrofitClient.getRetrofit();
        retrofit.create(ServiceApi.class).storyOfTheDay("1").enqueue(new Callback<StoryOfTheDayPojo>() {
            @Override
            public void onResponse(Call<StoryOfTheDayPojo> call, Response<StoryOfTheDayPojo> response) {
                binding.storyProgress.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    binding.storyProgress.setVisibility(View.GONE);

                    // Set only when the body's status is "1"; any other status falls through to
                    // the empty view.
                    boolean hasData = false;
                    if (response.body().getStatus().equals("1")) {
                        Log.e(" BEST STORY RESPONSE", response.body().toString());

                        // Appends to the list cleared before the request, so the slider holds just
                        // this response's stories.
                        storyOfTheDay.addAll(response.body().getPosts());  // getPosts() returns a list
                        storyPagerAdapter.notifyDataSetChanged();

                        hasData = true;
                    }

                    if (hasData) {
                        // The slider depends on the stories alone, whether or not the categories
                        // have arrived yet.
                        if (storyOfTheDay.size() > 0){
                            binding.emptyView.setVisibility(View.GONE);
                            // The no-argument Handler binds to the looper of the thread running
                            // onResponse, so update runs there rather than on the Timer's own
                            // background thread.
                            final Handler handler = new Handler();
                            // Advances the slider by one page, wrapping back to the first one
                            final Runnable update = new Runnable() {
                                public void run() {
                                    // With 4 stories, item 3 equals size - 1 and wraps to 0; items
                                    // 0 to 2 move forward by one, each with a smooth scroll.
                                    if (binding.storySlider.getCurrentItem() == storyOfTheDay.size() - 1) {
                                        binding.storySlider.setCurrentItem(0, true);
                                    } else {
                                        binding.storySlider.setCurrentItem(binding.storySlider.getCurrentItem() + 1, true);
                                    }
                                }
                            };

                            sliderTimer = new Timer();
                            // The first advance comes 3000 ms after the load, then one every 3000
                            // ms until onDestroyView cancels the timer.
                            sliderTimer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    handler.post(update);
                                }
                            }, 3000, 3000);

                        } else if (storyOfTheDay.size() == 0 ){
                            binding.storyProgress.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An HTTP error response shows the empty view without a dialog or retry.
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
            }

            // Follows the category failure path, but its retry reloads the stories, clearing the
            // slider again before the request.
            @Override
            public void onFailure(Call<StoryOfTheDayPojo> call, Throwable t) {
                binding.storyProgress.setVisibility(View.GONE);
                if (getActivity() == null) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    loadStoryOfTheDay();
                                }
                            }).create();
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle("Opps...!")
                            .setCancelable(false)
                            .setMessage("Timeout please try again")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    loadStoryOfTheDay();
                                }
                            }).create();
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }



    /**
     * Builds both adapters on the fragment's own lists, so later notifyDataSetChanged calls are
     * all the network code needs; the view parameter is used only to find the page indicator.
     */
    private void setupViews(View view) {
        networkUtils = new NetworkUtils();

        binding.categoryList.setHasFixedSize(false);
        binding.categoryList.setNestedScrollingEnabled(false);
        binding.categoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryAdapter = new CategoryAdapter(getActivity(), categories, this);
        binding.categoryList.setAdapter(categoryAdapter);

        CircleIndicator indicatorSlider = view.findViewById(R.id.indicatorSlider);
        storyPagerAdapter = new StoryPagerAdapter(getActivity(), storyOfTheDay, this);
        binding.storySlider.setAdapter(storyPagerAdapter);
        // The indicator is bound to the pager first, then registered as the adapter's observer so
        // its dots follow changes in the story count.
        indicatorSlider.setViewPager(binding.storySlider);
        storyPagerAdapter.registerDataSetObserver(indicatorSlider.getDataSetObserver());
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; the list is already driven by
        // onQueryTextChange.
        return false;
    }

    /*
        Search Category on type
     */

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each change, even a single character, sends a new search request.
        searchCategories(newText);
        return false;
    }

    /*
        Open Next Activity
    */
    @Override
    public void onStoryClick(int position) {
        // When the remote flag is on, navigation waits until the interstitial reports closed;
        // otherwise the details open right away.
        if (RemoteConfigKeys.storyDetailEnabled) {
            InterstitialAdManager.getInstance().showAd(getActivity(), new InterstitialAdManager.OnAdClosedListener() {
                @Override
                public void onAdClosed() {

                    // position indexes storyOfTheDay only when the ad closes, so it relies on the
                    // list still holding that story then.
                    openStoryDetails(position);
                }
            });
        } else {
            openStoryDetails(position);
        }

    }


    @Override
    public void onCategoryClick(int position, String id) {
        // Same ad gate as onStoryClick, driven by its own flag.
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
     * Passes the clicked story's title, short description and image as extras under fixed keys.
     */
    private void openStoryDetails(int position) {
        Intent intent = new Intent(getActivity(), StoryDetailsActivity.class);
        intent.putExtra("story_title", storyOfTheDay.get(position).getStoryTitle());
        intent.putExtra("story_desc", storyOfTheDay.get(position).getShortDescription());
        intent.putExtra("story_img", storyOfTheDay.get(position).getStoryImage());
        startActivity(intent);
    }

    private void openCategory(int position, String id) {
        Intent intent = new Intent(getActivity(), StoryListActivity.class);
        // The id comes from the adapter's click, while the title is read from categories at the
        // same position.
        intent.putExtra("category_id", id);
        intent.putExtra("title", categories.get(position).getCategoryName());
        startActivity(intent);
    }


    /**
     * Empties the shared list at once, before the response and without notifying the adapter, then
     * fills it with the results on success with status "1".
     */
    private void searchCategories(String newText) {
        retrofit = RetrofitClient.getRetrofit();
        categories.clear();
        retrofit.create(ServiceApi.class).searchCategory(newText).enqueue(new Callback<StoeyCategoryPojo>() {
            @Override
            public void onResponse(Call<StoeyCategoryPojo> call, Response<StoeyCategoryPojo> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    Log.e("RESPONSE", response.body().toString());

                    categories.addAll(response.body().getPosts());  // getPosts() returns a list
                    categoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<StoeyCategoryPojo> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // This path uses the instance check isConnected, and neither dialog here reissues
                // the search; their buttons only close them.
                if (!networkUtils.isConnected(getActivity())) {

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e("ERROR", t.getLocalizedMessage().toString());
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle("Opps...!")
                            .setCancelable(false)
                            .setMessage("Timeout please try again")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates the search menu and hooks its SearchView to this fragment's query listener.
        inflater.inflate(R.menu.search_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // Search configuration is looked alertDialog for the host activity's component, not for this
        // fragment.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(this);
    }

    /**
     * The slider timer belongs to this view; onCreateView starts a new one with the next load.
     */
    @Override
    public void onDestroyView() {
        // Null when no story load succeeded for this view; cancelling stops the timer thread,
        // which would otherwise keep posting page changes for a slider no longer on screen.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
        super.onDestroyView();
    }
}
