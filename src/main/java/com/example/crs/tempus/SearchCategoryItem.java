/*
 * Mutable holder for one search category option: its display name, id, checked state, and two icon
 * values, one for the checked look and one for the unchecked look.
 */
package com.example.crs.tempus;

public class SearchCategoryItem {

    private String name;
    private String id;
    private boolean checked;
    private int iconChecked;
    private int iconUnChecked;



    /**
     * Leaves both strings null, checked false and both icons 0 until the setters run.
     */
    public SearchCategoryItem() {

    }
    public SearchCategoryItem(String name, String id, boolean checked, int iconChecked, int iconUnChecked){
        this.name = name;
        this.id = id;
        this.checked = checked;
        this.iconChecked = iconChecked;
        this.iconUnChecked = iconUnChecked;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean getChecked() {
        return checked;
    }

    public int getIconChecked() {
        return iconChecked;
    }

    public int getIconUnChecked() {
        return iconUnChecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Takes a boxed Boolean that is unboxed into the field, so passing null throws a
     * NullPointerException.
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setIconChecked(int iconChecked) {
        this.iconChecked = iconChecked;
    }
    public void setIconUnChecked(int iconUnChecked) {
        this.iconUnChecked = iconUnChecked;
    }
}
