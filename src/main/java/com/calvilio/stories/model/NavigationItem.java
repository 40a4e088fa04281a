/*
 * Plain pair of nav_title and nav_url strings. Both are set by the constructor and can be replaced
 * later through setters.
 */
package com.calvilio.stories.model;

public class NavigationItem {
    private String nav_title;
    private String nav_url;

    /**
     * Stores the arguments as given, without null or format checks.
     */
    public NavigationItem(String nav_title, String nav_url) {
        this.nav_title = nav_title;
        this.nav_url = nav_url;
    }

    public String getNav_title() {
        return nav_title;
    }

    public String getNav_url() {
        return nav_url;
    }

    public void setNav_title(String nav_title) {
        this.nav_title = nav_title;
    }

    public void setNav_url(String nav_url) {
        this.nav_url = nav_url;
    }
}
