/*
 * Holds one list entry's strings and reports the PROFILE category through getType. The
 * seven-argument constructor fills project-style fields such as directors and time. The
 * four-argument constructor fills name, image URL, job title and description and leaves the other
 * constructor's fields null.
 */
package com.example.crs.tempus;

public class ProfileItem implements ItemType {

	private String imageurl;
	private String itemType;
	private String tittle;
	private String time,directors,screenwriter,scriptwriter;
	private String desc;
	/**
	 * Neither constructor assigns id, so getId returns 0 for every ProfileItem.
	 */
	private int id;
	private String name;
    
    public ProfileItem(String imageurl, String itemType, String tittle, String director,String screenwriter,String scriptwriter,String time) {
		super();
		this.imageurl = imageurl;
		this.itemType = itemType;
		this.tittle = tittle;
		this.screenwriter=screenwriter;
	    this.time=time;
		this.directors = director;
		this.scriptwriter=scriptwriter;
	}
	/**
	 * The job title is stored as tittle, so getTittle returns it and getItemType stays null for
	 * items built here.
	 */
	public ProfileItem(String imageurl,String name,String title,String desc)
	{
		this.imageurl = imageurl;
		this.name=name;
		this.tittle = title;
		this.desc = desc;
	}

	public String getImageurl() {
		return imageurl;
	}
 
	public String getName() {
		return name;
	}
 
	public String getTittle() {
		return tittle;
	}

	public String getItemType() {
		return itemType;
	}

	public String getDirectors() {
		return directors;
	}
	public String getScreenwriter() {
		return screenwriter;
	}
	public String getTime() {
		return time;
	}
	public String getScriptwriter() {
		return scriptwriter;
	}
	public int getId() {
		return id;
	}
	/**
	 * desc is the only field with a setter; every other field is fixed once the object is built.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
	

	
	/**
	 * Returns the enum position, so reordering the ItemCategory constants changes this value.
	 */
	@Override
	public int getType() {
		return ItemCategory.PROFILE.ordinal();
	}
}
