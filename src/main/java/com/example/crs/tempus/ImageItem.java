/*
 * Holds one image entry: picture URL, type text, title, a numeric id and an optional description.
 * getType reports the IMAGE ordinal so ItemAdapter builds an ImageAdapter row for it.
 */
package com.example.crs.tempus;

public class ImageItem implements ItemType
{
	private String imageurl;
	private String itemType;
	private String tittle;
    private String desc;
	int id;

    /**
     * Leaves desc null until setDesc is called.
     */
    public ImageItem(String imageurl,String itemType,String tittle,int id)
    {
        this.imageurl = imageurl;
        this.itemType= itemType;
        this.tittle = tittle;
        this.id=id;
    }

    /**
     * Leaves id at its default of 0.
     */
    public ImageItem(String imageurl,String itemType,String tittle,String desc)
    {
        this.imageurl = imageurl;
        this.itemType= itemType;
        this.tittle = tittle;
        this.desc=desc;
    }

    public String getImageurl()
    {
        return imageurl;
    }

    public String getTittle()
    {
        return tittle;
    }

    public String getItemType()
    {
        return itemType;
    }

    public int getId() {return id;}

    public void setDesc(String desc) {this.desc=desc;}

    public String getDesc() {return desc;}

    @Override
    public int getType() {
        return ItemCategory.IMAGE.ordinal();
    }

}
