/*
 * Process-wide holder for project, image and profile lists, each created empty in the constructor
 * and returned by reference to callers. populateImages fills the image list with thirteen fixed
 * entries whose ids 0 to 12 equal their list positions, then gives each the same placeholder
 * description. The getX(int id) lookups index by list position, so they find the entry with that
 * id only while ids and positions agree. Nothing in this class adds to projects or profiles.
 */
package com.example.crs.tempus;

import android.app.Application;

import java.util.ArrayList;

public class MyApplication extends Application {
    private ArrayList<ProjectItem> projects;
    private ArrayList<ImageItem> images;
    private ArrayList<ProfileItem> profiles;

    public MyApplication() {
        projects = new ArrayList<ProjectItem>();
        images = new ArrayList<ImageItem>();
        profiles = new ArrayList<ProfileItem>();
    }

    /**
     * Returns the live list, so a caller's changes are seen by every other caller.
     */
    public ArrayList<ProjectItem> getProjects() {
        return projects;
    }

    /**
     * The id is used as a list index; a value outside 0 to size minus 1 throws
     * IndexOutOfBoundsException.
     */
    public ProjectItem getProject(int id) {
        return projects.get(id);
    }

    /**
     * Appends on every call; a second call gives 26 entries, and getImage(13) then returns the
     * second batch's entry with id 0.
     */
    public void populateImages()
    {
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_01.png", "Coming Back", "Image Title", 0));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_02.png", "Made Up Worlds", "Image Title", 1));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_03.png", "An Unusual Event", "Image Title", 2));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_04.png", "No Words", "Image Title", 3));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_05.png", "If I Had It My Way I Would Never Leave", "Image Title", 4));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_06.png", "Nadja", "Image Title", 5));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_07.png", "Reflection", "Image Title", 6));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_08.png", "Bike Living In Tirana", "Image Title", 7));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_09.png", "Life Is Nothing But A Bit", "Image Title", 8));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_10.png", "You've Got Mail", "Image Title", 9));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_11.png", "Production In Belgrade", "Image Title", 10));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_12.png", "Production In Banja Luka", "Image Title", 11));
        images.add(new ImageItem("http://media-host.example/simulator/img/billboards/bb_11.jpg", "Random Projects File", "Image Title", 12));

        // Sets the description on every image in the list, including any added earlier.
        for (int i = 0; i<images.size(); i++)
            images.get(i).setDesc("Lorem ipsum dolor sit amet, consectetur adipiscing elit. Quisque at tempor turpis, id fringilla diam. Fusce fermentum ipsum non justo finibus, sed iaculis urna luctus. Duis consectetur, diam id interdum aliquam, urna felis blandit quam, id dapibus dui nibh non nulla. Integer non ex vel sapien rutrum blandit. Aenean at felis nibh. Pellentesque eu nunc nisl. Nulla erat nisl, dapibus in dignissim ac, sagittis quis nunc. Ut nec lacinia ante, a rhoncus magna. Etiam et nisl vel odio rutrum eleifend in id mauris. Etiam ultricies tortor tellus, vitae molestie nibh laoreet vulputate. In in risus at massa vulputate efficitur. Phasellus vel libero consequat, porta turpis quis, blandit felis. Sed placerat et sem vitae luctus. Ut volutpat quam a orci tincidunt, eu feugiat ligula iaculis. Suspendisse sagittis nec sem et fringilla.");
    }

    /**
     * After one populateImages call, getImage(4) returns the entry with id 4, because ids equal
     * positions.
     */
    public ImageItem getImage(int id) {
        return images.get(id);
    }

    public ProfileItem getProfile(int id) {
        return profiles.get(id);
    }

    /**
     * Returns the live list, so changes made through it are shared by every caller.
     */
    public ArrayList<ProfileItem> getProfiles() {
        return profiles;
    }

}
