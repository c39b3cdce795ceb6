/*
 * Immutable record of one news entry: link, image URL, title and date string, set once in the
 * constructor and exposed through getters only.
 */
package com.example.crs.tempus;

public class NewsItem  {

    private String link;
    private String image_url;
    private String title;
    private String date;

    /**
     * src is stored as image_url and update_date as date, unparsed.
     */
    public NewsItem (String link, String src, String title, String update_date) {
        this.link = link;
        this.image_url = src;
        this.title = title;
        this.date = update_date;
    }

    public String getLink() {
        return link;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
