/*
 * Runs an image or member search for the query and category passed in the intent and lists the
 * results. onCreate builds the URL, choosing images for "IM" and members otherwise, and starts
 * GetIMAGEData. The task parses each entry into an ImageItem or a ProfileItem in the shared items
 * list. onPostExecute binds an ItemAdapter over that list or shows the no-results view, and the
 * click handler forwards the tapped item's fields to the matching details activity.
 */
package com.example.crs.tempus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.twotoasters.jazzylistview.JazzyListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchImage extends AppCompatActivity {
    private JazzyListView mList;
    private ProgressBar progres;
    boolean conn_lost;
    /**
     * Filled by the loader and indexed by list position in the click handler.
     */
    private ArrayList<ItemType> items = new ArrayList<>();
    private ItemAdapter mAdapterr;
    String query;
    /**
     * Read from the "cat" extra; "IM" selects images, and in the loader "PR" selects member
     * entries.
     */
    String category;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle basket = getIntent().getExtras();
        query = basket.getString("query");
        category = basket.getString("cat");

        String action_bar_title = "Search results for: " + query;
        getSupportActionBar().setTitle(action_bar_title);

        mList = (JazzyListView) findViewById(R.id.njoftime_list);
        progres = (ProgressBar) findViewById(R.id.progressBar1);

        mList.setTransitionEffect(10);

        // MainActivity has already URL-encoded the query, so it goes into the URL as it is.
        if(category.equalsIgnoreCase("IM")) {url =  TempusUtils.search_url + query + TempusUtils.search_param + TempusUtils.image_param;}
        else{url =  TempusUtils.search_url + query + TempusUtils.search_param + TempusUtils.member_param;}

        // Any category other than "IM" searches members, so query logo with category PR gives a
        // URL ending in search_text=logo&search_category=Project_members.
        new GetIMAGEData().execute(url);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Dispatches on the type code compared with ItemCategory ordinals, and casts to
                // the class that goes with it.
                if(items.get(i).getType() == ItemCategory.IMAGE.ordinal()) {

                    Intent px_intent = new Intent(SearchImage.this, ImageDetails.class);
                    Bundle basket = new Bundle();
                    String image_title =((ImageItem) items.get(i)).getTittle();
                    String image_url = ((ImageItem) items.get(i)).getImageurl();
                    String image_type = ((ImageItem) items.get(i)).getItemType();
                    String image_desc = ((ImageItem) items.get(i)).getDesc();
                    // Besides title, URL and type, this screen also passes the image description
                    // under DESC.
                    basket.putString("NAME", image_title);
                    basket.putString("IMG",  image_url);
                    basket.putString("PR",  image_type);
                    basket.putString("DESC",  image_desc);

                    px_intent.putExtras(basket);
                    startActivity(px_intent);
                }

                if(items.get(i).getType() == ItemCategory.PROFILE.ordinal()) {
                    Intent px_intent = new Intent(SearchImage.this, ProfileDetails.class);
                    Bundle basket = new Bundle();
                    String name =((ProfileItem) items.get(i)).getName();
                    String title = ((ProfileItem) items.get(i)).getTittle();
                    String image = ((ProfileItem) items.get(i)).getImageurl();
                    String desc_member = ((ProfileItem) items.get(i)).getDesc();

                    // The profile title goes under JOB, next to name, image and description; no ID
                    // is passed.
                    basket.putString("NAME", name);
                    basket.putString("IMG",  image);
                    basket.putString("JOB",  title);
                    basket.putString("DESC",  desc_member);

                    px_intent.putExtras(basket);
                    startActivity(px_intent);
                }

                // Projects are opened by ID alone, unlike the list screens that pass the project
                // fields.
                if(items.get(i).getType() == ItemCategory.PROJECT.ordinal()) {
                    Intent act3 = new Intent(SearchImage.this, ProjectDetails.class);
                    Bundle basket1 = new Bundle();

                    // get ID from selected item
                    int id_project = ((ProjectItem)items.get(i)).getId();

                    // pass to details Activity ID
                    basket1.putInt("ID", id_project);
                    act3.putExtras(basket1);
                    startActivity(act3);
                }

            }
        });


        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }


    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }

    }


    /**
     * Fetches the search results off the main thread with JSONParser and builds one item per JSON
     * entry.
     */
    private class GetIMAGEData extends AsyncTask<String, Void, ArrayList<ItemType>> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected ArrayList<ItemType> doInBackground(String... URL) {
            String categories_url = URL[0];
            JSONParser jaParser = new JSONParser();
            Log.e("sdfbsdfbdfsbfdb", "Erdhi");
            JSONArray projectItems = jaParser.getJSONFromUrl(categories_url);
            Log.e("sdfbsdfbdfsbfdb", "Erdhi pas");
            Log.e("u fut ne cikel", projectItems.toString());
            try {
                for (int i = 0; i < projectItems.length(); i++) {
                    Log.e("u fut ne cikel", "Erdhi pas");
                    // The category is checked again for every entry; "IM" reads the image fields
                    // including the description.
                    if (category.equalsIgnoreCase("IM")) {
                        JSONObject c = projectItems.getJSONObject(i);
                        String title = c.getString(TempusUtils.TAG_TITLE);
                        String image_url = c.getString(TempusUtils.PRO_IMAGE);
                        String project_title = c.getString(TempusUtils.TAG_PROJECT_TITLE);
                        String desc_project = c.getString(TempusUtils.DESCRIPTION);
                        items.add(new ImageItem(image_url, project_title, title, desc_project));
                    }
                    else if(category.equalsIgnoreCase("PR")){
                        JSONObject b = projectItems.getJSONObject(i);
                        String name = b.getString(TempusUtils.NAME);
                        String image = b.getString(TempusUtils.TAG_IMAGE);
                        // An image value without "https" anywhere in it is treated as a relative
                        // path and prefixed with the site's base address, so "uploads/a.jpg"
                        // becomes an absolute URL; values containing https are used as given.
                        if(!image.contains("https")){
                            image = "http://showcase.example/" + image;
                        }
                        String title = b.getString(TempusUtils.TAG_TITLE);
                        String description = b.getString(TempusUtils.DESCRIPTION);
                        // Profile entries need name, image, title and description; a missing key
                        // throws and ends the loop.
                        items.add(new ProfileItem(image, name, title, description));
                    }
                }
            } catch (Exception e) {
                // Entries parsed before the exception are kept, so a partial result can still be
                // listed.
                conn_lost = true;
            }
            return items;
        }

        /**
         * The parameter shadows the field but is the same list, since doInBackground returns
         * items.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(ArrayList<ItemType> items) {
            Log.e("gsbsfb", items.toString());
            // An empty list hides the spinner and shows the no_r view in place of the results.
            if (items.size() > 0) {

                mAdapterr = new ItemAdapter(items, SearchImage.this);
                mList.setAdapter(mAdapterr);
                progres.setVisibility(View.GONE);
                mList.setVisibility(View.VISIBLE);

            }
            else {

                progres.setVisibility(View.GONE);
                TextView tv = (TextView) findViewById(R.id.no_r);
                tv.setVisibility(View.VISIBLE);


            }


        }

    }

}
