/*
 * Holds the image URL, category label and title of one video entry, set once in the constructor
 * with no setters, and reports the VIDEO category ordinal as its type.
 */
package com.example.crs.tempus;

public class VideoItem implements ItemType {

    private String imageurl;
    private String itemType;
    private String tittle;
    public VideoItem( String imageurl,String itemType,String tittle){
        this.imageurl=imageurl;
        this.itemType=itemType;
        this.tittle=tittle;
    }
    public String getImageurl(){
        return imageurl;
    }
    public String getTittle(){
        return tittle;
    }
    public String getItemType(){
        return itemType;
    }
    public int getType() {
        return ItemCategory.VIDEO.ordinal();
    }
}
