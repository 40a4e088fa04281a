/*
 * Maps layout resources to the binding classes that wrap their inflated views, for the data
 * binding library. getDataBinder turns a layout resource id into a local number from 1 to 15
 * through layoutIds, checks the root view's tag against that layout's expected tag, and then
 * constructs the matching binding. getLayoutId works the other way, from tag to layout resource,
 * through InnerLayoutIdLookup. Both tables must list the same fifteen layouts, and each switch
 * case number must agree with its entry in layoutIds. The base-adapters mapper is reported as the
 * only dependency.
 */
package com.calvilio.stories;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvilio.stories.binding.DrawerActivityBindingImpl;
import com.calvilio.stories.binding.FontSettingsBindingImpl;
import com.calvilio.stories.binding.FragmentCategoriesBinding;
import com.calvilio.stories.binding.FragmentHomeBindingImpl;
import com.calvilio.stories.binding.FragmentStoryOfDayBindingImpl;
import com.calvilio.stories.binding.ItemHomeSliderBinding;
import com.calvilio.stories.binding.ItemStoryTodayBinding;
import com.calvilio.stories.binding.LinearLayoutBindingImpl;
import com.calvilio.stories.binding.BestStoriesBindingImpl;
import com.calvilio.stories.binding.NavigationLayoutBinding;
import com.calvilio.stories.binding.SimpleRelativeBindingImpl;
import com.calvilio.stories.binding.StartAppBindingImpl;
import com.calvilio.stories.binding.StoryDetailBindingImpl;
import com.calvilio.stories.binding.StoryListBindingImpl;
import com.calvilio.stories.binding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Values start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * treats 0 as an unknown layout.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(15);

    static {
        layoutIds.put(R.layout.activity_navigation, 1);
        layoutIds.put(R.layout.activity_splash, 2);
        layoutIds.put(R.layout.activity_start, 3);
        layoutIds.put(R.layout.activity_story_details, 4);
        layoutIds.put(R.layout.activity_story_list, 5);
        layoutIds.put(R.layout.drawer_header, 6);
        layoutIds.put(R.layout.fragment_best_stories, 7);
        layoutIds.put(R.layout.fragment_categories, 8);
        layoutIds.put(R.layout.fragment_home, 9);
        layoutIds.put(R.layout.fragment_story_of_day, 10);
        layoutIds.put(R.layout.item_home_slider, 11);
        layoutIds.put(R.layout.item_story_today, 12);
        layoutIds.put(R.layout.navigation_layout, 13);
        layoutIds.put(R.layout.story_details_bottom_sheet, 14);
        layoutIds.put(R.layout.toolbar, 15);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one dependency, the library's base-adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.toolbar maps to 15. A layout not in the table maps to 0, skips the
        // whole block, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout, a root without a tag is an error rather than a null result.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the _0 tag of its own layout and throws
            // IllegalArgumentException naming the received tag otherwise. Example: for
            // R.layout.toolbar the tag must equal "layout/toolbar_0", which yields
            // ToolbarBindingImpl.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_navigation_0".equals(tag)) {
                        // Binding class names do not follow the layout names here. For example,
                        // activity_navigation yields DrawerActivityBindingImpl and
                        // story_details_bottom_sheet yields FontSettingsBindingImpl, so keep each
                        // pairing as it is when adding layouts.
                        return new DrawerActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new SimpleRelativeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_start_0".equals(tag)) {
                        return new StartAppBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_story_details_0".equals(tag)) {
                        return new StoryDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_story_details is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_story_list_0".equals(tag)) {
                        return new StoryListBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_story_list is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/drawer_header_0".equals(tag)) {
                        return new LinearLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_best_stories_0".equals(tag)) {
                        return new BestStoriesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_best_stories is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_categories_0".equals(tag)) {
                        return new FragmentCategoriesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/fragment_story_of_day_0".equals(tag)) {
                        return new FragmentStoryOfDayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_story_of_day is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/item_home_slider_0".equals(tag)) {
                        return new ItemHomeSliderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_slider is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/item_story_today_0".equals(tag)) {
                        return new ItemStoryTodayBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_story_today is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/navigation_layout_0".equals(tag)) {
                        return new NavigationLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_layout is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/story_details_bottom_sheet_0".equals(tag)) {
                        return new FontSettingsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for story_details_bottom_sheet is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/toolbar_0".equals(tag)) {
                        return new ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and a missing tag still throws for a known
            // layout.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No cases are listed, so for every layout a tagged first view falls through to null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * The layout resource for a root tag such as "layout/toolbar_0", or 0 for an unknown tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without a map lookup.
        if (tag == null) {
            return 0;
        }
        // The boxed value is null for an unknown tag and is unboxed only after the null check,
        // which avoids a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * No layout declares a variable, so the only BR id is 0, "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Any other id returns null.
        return localId == 0 ? "_all" : null;
    }

    /**
     * As a static nested holder, this class is initialized by Java, and sKeys built, on first use
     * in getLayoutId rather than when the mapper class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The inverse of layoutIds, keyed by root tag. Its values are layout resource ids, not the
         * local numbers 1 to 15.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            sKeys.put("layout/activity_navigation_0", R.layout.activity_navigation);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_start_0", R.layout.activity_start);
            sKeys.put("layout/activity_story_details_0", R.layout.activity_story_details);
            sKeys.put("layout/activity_story_list_0", R.layout.activity_story_list);
            sKeys.put("layout/drawer_header_0", R.layout.drawer_header);
            sKeys.put("layout/fragment_best_stories_0", R.layout.fragment_best_stories);
            sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_story_of_day_0", R.layout.fragment_story_of_day);
            sKeys.put("layout/item_home_slider_0", R.layout.item_home_slider);
            sKeys.put("layout/item_story_today_0", R.layout.item_story_today);
            sKeys.put("layout/navigation_layout_0", R.layout.navigation_layout);
            sKeys.put("layout/story_details_bottom_sheet_0", R.layout.story_details_bottom_sheet);
            sKeys.put("layout/toolbar_0", R.layout.toolbar);
        }
    }
}
