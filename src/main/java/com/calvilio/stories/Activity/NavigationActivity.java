/*
 * Hosts the app's main screen: a drawer list and two tabs that swap fragments into the
 * R.id.contain container, plus drawer actions that open the privacy policy, the store listing, a
 * share chooser and a publisher search. onCreate must run setupViews before populateNavItems,
 * because setupViews creates the adapter and the fragment manager. Drawer clicks are dispatched by
 * matching the clicked entry's title against the same strings used to build the list. When a
 * remote config flag is set, the fragment switch waits until an interstitial ad closes. Back
 * presses open a non-cancelable exit dialog, and an update manager started in onCreate is
 * continued in every onResume.
 */
package com.calvilio.stories.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.sanojpunchihewa.updatemanager.UpdateManager;
import com.calvilio.stories.R;
import com.calvilio.stories.adapter.NavItemAdapter;
import com.calvilio.stories.binding.DrawerActivityBinding;
import com.calvilio.stories.fragments.BestStoriesFragment;
import com.calvilio.stories.fragments.CategoriesFragment;
import com.calvilio.stories.fragments.HomeFragment;
import com.calvilio.stories.fragments.StoryOfTheDayFragment;
import com.calvilio.stories.model.NavigationItem;
import com.calvilio.stories.Utils.InterstitialAdManager;
import com.calvilio.stories.Utils.RemoteConfigKeys;

import java.util.ArrayList;

public class NavigationActivity extends BaseActivity implements NavItemAdapter.NavItemClickListener {
    private DrawerActivityBinding binding;
    private ActionBarDrawerToggle drawerToggle;
    private NavItemAdapter navAdapter;
    private Context context = this;
    private FragmentManager fragmentManager;
    /**
     * Filled by populateNavItems and read by index in onNavItemClicked, so the positions the
     * adapter reports must follow this list's order.
     */
    private ArrayList<NavigationItem> navItems = new ArrayList<NavigationItem>();
    private Fragment currentFragment;
    private UpdateManager updateManager;

    /**
     * Clearing first means repeated calls leave exactly eight entries rather than duplicates.
     * Every entry gets an empty URL, which routes its clicks into the title-matching branch of
     * onNavItemClicked. Requires navAdapter, which setupViews creates.
     */
    private void populateNavItems() {
        navItems.clear();
        navItems.add(new NavigationItem(getString(R.string.txt_nav_tilte_home), ""));
        navItems.add(new NavigationItem(getString(R.string.story_of_day), ""));
        navItems.add(new NavigationItem(getString(R.string.popular_stories), ""));
        navItems.add(new NavigationItem(getString(R.string.txt_nav_categories), ""));
        // This title is a literal, not a resource, so it stays in English in every locale. The
        // click handler compares against the same literal, so both must change together.
        navItems.add(new NavigationItem("Privacy Policy", ""));
        navItems.add(new NavigationItem(getString(R.string.give_rate), ""));
        navItems.add(new NavigationItem(getString(R.string.share_app), ""));
        navItems.add(new NavigationItem(getString(R.string.our_more_apps), ""));
        navAdapter.notifyDataSetChanged();

    }

    /**
     * Creates the adapter and the fragment manager that populateNavItems, onNavItemClicked and the
     * initial transaction in onCreate depend on, so it must run first. The toolbar is set up
     * before the drawer toggle because the toggle attaches to that toolbar.
     */
    private void setupViews() {
        setupToolbar();
        binding.navigationLayoutBinding.navList.setHasFixedSize(false);
        binding.navigationLayoutBinding.navList.setLayoutManager(new LinearLayoutManager(context));
        navAdapter = new NavItemAdapter(context, navItems, this);
        binding.navigationLayoutBinding.navList.setAdapter(navAdapter);
        navAdapter.notifyDataSetChanged();


        // Links the toolbar's drawer icon to the drawer layout; openDrawer and closeDrawer are the
        // accessibility descriptions. syncState then matches the icon to the drawer's current
        // state.
        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbarBinding.toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Tries the market: scheme first. If no installed app handles it, startActivity throws
     * ActivityNotFoundException and the same search opens as a web address instead.
     */
    private void openPublisherPage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example Publisher")));
        }

    }



    @Override
    public void onNavItemClicked(int index) {
        // The index is the adapter position; an index outside navItems throws
        // IndexOutOfBoundsException.
        String clickedTitle = navItems.get(index).getNav_title();
        String clickedUrl = navItems.get(index).getNav_url();
        // Only entries with an empty URL are handled. All eight built by populateNavItems qualify,
        // so an entry with a non-empty URL would make the click do nothing.
        if (clickedUrl.equalsIgnoreCase("")) {
            // Titles are compared case-insensitively against freshly resolved strings, so two
            // entries with the same text would both go to the first matching branch. Example:
            // tapping the second row yields the story_of_day string, fails this test and matches
            // the next branch.
            if(clickedTitle.equalsIgnoreCase(getString(R.string.txt_nav_tilte_home))) {
                // With the flag on, the fragment swap and drawer close run only inside onAdClosed,
                // so the screen changes when the ad manager invokes that callback; with the flag
                // off, they run at once.
                if (RemoteConfigKeys.drawerHomeEnabled) {
                    InterstitialAdManager.getInstance().showAd(this, new InterstitialAdManager.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            // replace removes whatever fragment is in R.id.contain and adds a new
                            // instance. The transaction is not added to the back stack.
                            transaction.replace(R.id.contain, new HomeFragment());
                            transaction.commit();
                            binding.drawerLayout.closeDrawer(GravityCompat.START);
                        }
                    });
                } else {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.contain, new HomeFragment());
                    transaction.commit();
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                }
            } else if(clickedTitle.equalsIgnoreCase(getString(R.string.story_of_day))) {
                if (RemoteConfigKeys.drawerTodayStoryEnabled) {
                    InterstitialAdManager.getInstance().showAd(this, new InterstitialAdManager.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.contain, new StoryOfTheDayFragment());
                            transaction.commit();
                            binding.drawerLayout.closeDrawer(GravityCompat.START);                        }
                    });
                } else {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.contain, new StoryOfTheDayFragment());
                    transaction.commit();
                    binding.drawerLayout.closeDrawer(GravityCompat.START);                }
            } else if(clickedTitle.equalsIgnoreCase(getString(R.string.popular_stories))) {
                if (RemoteConfigKeys.popularStoriesEnabled) {
                    InterstitialAdManager.getInstance().showAd(this, new InterstitialAdManager.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.contain, new BestStoriesFragment());
                            transaction.commit();
                            binding.drawerLayout.closeDrawer(GravityCompat.START);                        }
                    });
                } else {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.contain, new BestStoriesFragment());
                    transaction.commit();
                    binding.drawerLayout.closeDrawer(GravityCompat.START);                }
            } else if(clickedTitle.equalsIgnoreCase(getString(R.string.txt_nav_categories))) {
                if (RemoteConfigKeys.drawerCategoriesEnabled) {
                    InterstitialAdManager.getInstance().showAd(this, new InterstitialAdManager.OnAdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.contain, new CategoriesFragment());
                            transaction.commit();
                            binding.drawerLayout.closeDrawer(GravityCompat.START);                        }
                    });
                } else {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.contain, new CategoriesFragment());
                    transaction.commit();
                    binding.drawerLayout.closeDrawer(GravityCompat.START);                }
            } else if (clickedTitle.equalsIgnoreCase("Privacy Policy")) {
                // The address comes from the privacy_policy string resource and opens in whatever
                // app handles ACTION_VIEW for it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy)));
                startActivity(browserIntent);
            } else if (clickedTitle.equalsIgnoreCase(getString(R.string.give_rate))) {
                rateApp();
            } else if (clickedTitle.equalsIgnoreCase(getString(R.string.share_app))) {
                shareApp();
            } else if (clickedTitle.equalsIgnoreCase(getString(R.string.our_more_apps))) {
                openPublisherPage();
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Back never pops fragments or finishes directly; the user leaves only through the
        // dialog's Yes button.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the base layout set by super.onCreate with the data-bound navigation layout.
        // binding must be assigned before setupViews reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);
        setupViews();
        populateNavItems();
        // Kept in a field because onResume calls continueUpdate on it. It is created here, before
        // any onResume can run.
        updateManager = UpdateManager.Builder(this);
        updateManager.mode(1);
        updateManager.start();
        updateManager.getAvailableVersionCode(new UpdateManager.onVersionCheckListener() {
            @Override
            public void onReceiveVersionCode(int status) {
            }
        });



        // Shows HomeFragment as the first screen on every create, using the fragmentManager that
        // setupViews set.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.contain, new HomeFragment());
        transaction.commit();
        binding.drawerLayout.closeDrawer(GravityCompat.START);

        binding.navigationLayoutBinding.homeTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tab clicks swap fragments directly, without the interstitial ad that the drawer
                // entries may show.
                binding.navigationLayoutBinding.homeTab.setBackgroundColor(Color.WHITE);
                binding.navigationLayoutBinding.homeTabText.setTextColor(getResources().getColor(R.color.colorWhite));
                binding.navigationLayoutBinding.homeTabText.setTextColor(getResources().getColor(R.color.colorPrimary));

                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.contain, new HomeFragment());
                transaction.commit();
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        binding.navigationLayoutBinding.categoriesTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.navigationLayoutBinding.categoriesTab.setBackgroundColor(Color.WHITE);
                binding.navigationLayoutBinding.categoriesTabText.setTextColor(getResources().getColor(R.color.colorWhite));
                binding.navigationLayoutBinding.categoriesTabText.setTextColor(getResources().getColor(R.color.colorPrimary));
                currentFragment = new CategoriesFragment();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.contain, currentFragment);
                transaction.commit();
                binding.drawerLayout.closeDrawer(GravityCompat.START);

            }
        });


        // Returning true marks the menu item as handled, so selections from the NavigationView's
        // own menu do nothing else. Drawer entries come from the RecyclerView adapter instead.
        binding.navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        return true;
                    }
                });

    }

    /**
     * The dialog is non-cancelable, so back presses and outside taps do not close it. No dismisses
     * it, Yes dismisses it and finishes the activity, and Rate opens the store while the dialog
     * stays showing.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Copies the current window attributes and then overrides only width and height, so all
        // other attributes keep their values. The dialog spans the full screen width and wraps its
        // content height.
        WindowManager.LayoutParams param = new WindowManager.LayoutParams();
        param.copyFrom(dialog.getWindow().getAttributes());
        param.width = WindowManager.LayoutParams.MATCH_PARENT;
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(param);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnRate = dialog.findViewById(R.id.btnRateUs);


        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp();
            }
        });

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                finish();
            }
        });

        dialog.show();
    }

    private void rateApp() {
        String appPackageName = getPackageName();
        // Appends this app's package name as the id query parameter of the store details address.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
    }


    private void setupToolbar() {
        setSupportActionBar(binding.toolbarBinding.toolbar);
        // Both the title text and its display are cleared, so the action bar shows no title.
        // Visible titles go through setToolbarTitle into the toolbar layout's own titleText view.
        getSupportActionBar().setTitle("");
        binding.toolbarBinding.toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void shareApp() {

        // Builds the same store details address as rateApp but with the http scheme; it ends the
        // share text.
        String appurl = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        String shareBody = "Do you love to read moral stories ?\n\nThis is the best app with large collection of categories and their stories!!!.\n\nDownload Best Short Stories App from below link\n\n"+appurl;

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        // Wrapping the intent in a chooser shows the app picker each time instead of using a
        // remembered default.
        startActivity(Intent.createChooser(sharingIntent, "Share App"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one after onCreate, so updateManager must
        // already exist.
        updateManager.continueUpdate();
    }

    /**
     * Writes into the toolbar layout's text view, not the action bar title that setupToolbar
     * clears.
     */
    public void setToolbarTitle(String value) {
        binding.toolbarBinding.titleText.setText(value);
    }


}
