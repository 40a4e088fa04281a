package com.calvilio.stories.model;

/**
 * A font offered by the font picker: its display name and its asset path under fonts/.
 */
public class FontListPojo {
    private String name;
    private String typeface;
    private boolean selected;

    public FontListPojo(String name, String typeface) {
        this.name = name;
        this.typeface = typeface;
    }

    public String getName() {
        return name;
    }

    public String getTypeface() {
        return typeface;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
