/*
 * Plain holder pairing a title with an int img_subcat_banner. Both values are required by the
 * constructor and can be replaced through setters.
 */
package com.calvilio.stories.model;

public class SubCategoryPojo {

    private String title;
    private int img_subcat_banner;

    /**
     * There is no no-argument constructor, so callers must supply both values up front.
     */
    public SubCategoryPojo(String title, int img_subcat_banner) {
        this.title = title;
        this.img_subcat_banner = img_subcat_banner;
    }

    public int getImg_subcat_banner() {
        return img_subcat_banner;
    }

    public String getTitle() {
        return title;
    }

    public void setImg_subcat_banner(int img_subcat_banner) {
        this.img_subcat_banner = img_subcat_banner;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
