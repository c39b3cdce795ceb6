package com.example.crs.tempus;

/**
 * One entry of the drawer: a group or a child, shown by name and dispatched by code.
 */
public class CategoryItem {

    private String name;
    private String code;

    /**
     * Both values are stored as given, with no check for null or empty text.
     */
    public CategoryItem(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
