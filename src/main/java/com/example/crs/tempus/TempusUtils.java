/*
 * Holds the server endpoint URLs, search query pieces and JSON key names that the list and search
 * screens combine to build requests and read responses.
 */
package com.example.crs.tempus;

public class TempusUtils {


    // Java HTTP urls
    public static final String hp_url = "http://showcase.example/json_mobile_data/home.php";
    public static final String cat_url = "http://showcase.example/json_mobile_data/creative_fields.php";
    public static final String project_url = "http://showcase.example/json_mobile_data/projects.php";
    public static final String member_url = "http://showcase.example/json_mobile_data/members.php";
    /**
     * Ends with search_text= so the already encoded query is appended directly, followed by
     * search_param and one category value.
     */
    public static final String search_url = "http://showcase.example/json_mobile_data/search.php?search_text=";

    // Search parameters
    public static final String projetc_param = "projects";
    public static final String image_param = "images";
    public static final String member_param = "Project_members";
    /**
     * Joins the query to one of projetc_param, image_param or member_param, which pick project,
     * image or member results.
     */
    public static final String search_param = "&search_category=";

    // JSON Projects, Images, Members & Search tag
    public static final String TAG_PROJECT_TITLE = "project_title";
    /**
     * Read as an image's title in image results and as a member's position in member entries.
     */
    public static final String TAG_TITLE = "title";
    public static final String TAG_IMAGE = "image";
    public static final String PRO_IMAGE = "image_url";


    // JSON Projects tag
    public static final String TAG_PROJECTS = "projects";
    public static final String TAG_LINK = "link";
    public static final String TAG_NEWS = "news";
    public static final String TAG_PUBL = "published_date";

    //JSON Projects details tags
    public static final String PRO_NAME = "ProjectName";
    /**
     * Images and ProjectMembers hold JSON arrays encoded as strings, which the loaders parse a
     * second time.
     */
    public static final String PRO_IMG = "Images";
    public static final String PRO_MEMB = "ProjectMembers";
    /**
     * The loaders wrap the CreativeField value in brackets and read it as a one-element array.
     */
    public static final String PRO_CAT = "CreativeField";
    public static final String CAT_NAME = "CreativeFieldName";
    public static final String CAT_ID = "CreativeFieldId";
    public static final String DESCRIPTION = "description";
    public static final String NAME = "name";
    // Project video
    public static final String VIDEO_URL = "videoUrl";

}
