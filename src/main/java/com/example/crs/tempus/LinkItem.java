package com.example.crs.tempus;

/**
 * A web page in LinkActivity's list: its address and the title shown for it.
 */
public class LinkItem {

    private String link;
    private String title;

    /**
     * Both values are stored as given, with no check for null or empty text.
     */
    public LinkItem(String link, String title) {
        this.link = link;
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
