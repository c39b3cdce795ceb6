/*
 * Holds one project's display data for the project adapters and reports the PROJECT category
 * through getType. Three constructors fill growing sets of fields. The first sets only image, type
 * and title. The second adds writers, time, id, members and imazhet, and the third adds video_id
 * as well. desc, images and profiles are set afterwards through setters.
 */
package com.example.crs.tempus;

public class ProjectItem implements ItemType {

	private String imageurl;
	private String itemType,members;
	private String tittle;
	private int[] images;
	private int[] profiles;
	private String imazhet;
	private String time,directors,screenwriter,scriptwriter;
	private String desc;
	/**
	 * Stays 0 for items built with the three-argument constructor.
	 */
	private int id;
	private String video_id;
    
    /**
     * Leaves directors, screenwriter, scriptwriter and time null. The project adapters call
     * equalsIgnoreCase on the writer fields, so they must not be given items built this way.
     */
    public ProjectItem(String imageurl, String itemType, String tittle) {
		super();
		this.imageurl = imageurl;
		this.itemType = itemType;
		this.tittle = tittle;
	}
    /**
     * Argument order matters. The longer form puts video_id between id and members, so a call with
     * one string too many moves every later value one slot.
     */
    public ProjectItem(String imageurl, String itemType, String tittle, String director,String screenwriter,String scriptwriter,String time,int id,String members,String imazhet) {
		super();
		this.imageurl = imageurl;
		this.itemType = itemType;
		this.tittle = tittle;
		this.screenwriter=screenwriter;
	    this.time=time;
		this.directors = director;
		this.scriptwriter=scriptwriter;
		this.id=id;
		this.members=members;
		this.imazhet=imazhet;
	}
    /**
     * getVideo_id returns null for items built with the other two constructors.
     */
    public ProjectItem(String imageurl, String itemType, String tittle, String director,String screenwriter,String scriptwriter,String time,int id,String video_id,String members,String imazhet) {
		super();
		this.imageurl = imageurl;
		this.itemType = itemType;
		this.tittle = tittle;
		this.screenwriter=screenwriter;
	    this.time=time;
		this.directors = director;
		this.scriptwriter=scriptwriter;
		this.id=id;
		this.video_id=video_id;
		this.members=members;
		this.imazhet=imazhet;
	}

	public String getImageurl() {
		return imageurl;
	}
 
	
	public String getTittle() {
		return tittle;
	}
	

	public String getMembers() {
		return members;
	}
	public String getImazhet() {
		return imazhet;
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
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getDesc() {
		return desc;
	}
	/**
	 * Stores the array reference as given, so later changes to the caller's array show through
	 * getImages; setProfiles behaves the same way.
	 */
	public void setImages(int[] images) {
		this.images = images;
	}
	public int[] getImages() {
		return images;
	}
	public void setProfiles(int[] profiles) {
		this.profiles = profiles;
	}

	public int[] getProfiles() {
		return profiles;
	}

	@Override
	public int getType() {
		return ItemCategory.PROJECT.ordinal();
	}
	public String getVideo_id() {
		return video_id;
	}

}
