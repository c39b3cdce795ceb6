/*
 * Runs a search for the query and category passed in the intent, lists the matches and opens a
 * detail screen for a tapped entry. onCreate builds the search URL, then GetData picks a parser by
 * category and turns each JSON entry into a ProjectItem for "PX" or an ImageItem otherwise,
 * storing it in the shared items list. onPostExecute binds an ItemAdapter over that list or shows
 * the no-results view. The click handler dispatches on each item's type code to the matching
 * details activity.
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

public class Search extends AppCompatActivity {

    private JazzyListView mList;
    private ProgressBar progres;
    /**
     * Set when fetching or parsing throws.
     */
    boolean conn_lost;
    /**
     * Shared by the loader, the adapter and the click handler; a list position indexes straight
     * into it.
     */
    private ArrayList<ItemType> items = new ArrayList<>();
    private ItemAdapter mAdapter;
    /**
     * Query and category come from the intent extras; category also steers the parser and item
     * type in GetData.
     */
    String query;
    String category;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both "query" and "cat" are read without null checks, so the launching intent must supply
        // them.
        Bundle basket = getIntent().getExtras();
        query = basket.getString("query");
        category = basket.getString("cat");

        String action_bar_title = "Search results for: " + query;
        getSupportActionBar().setTitle(action_bar_title);

        mList = (JazzyListView) findViewById(R.id.njoftime_list);
        progres = (ProgressBar) findViewById(R.id.progressBar1);

        mList.setTransitionEffect(10);

        // MainActivity has already URL-encoded the query, so it goes into the URL as it is.
        if(category.equalsIgnoreCase("PX")) {url =  TempusUtils.search_url + query + TempusUtils.search_param + TempusUtils.projetc_param;}
        if(category.equalsIgnoreCase("IM")) {url =  TempusUtils.search_url + query + TempusUtils.search_param + TempusUtils.image_param;}

        // The query sits between search_text= and the category parameter, so query logo with
        // category PX gives a URL ending in search_text=logo&search_category=projects; IM uses
        // images instead.
        new GetData().execute(url);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Each branch compares getType() with an ItemCategory ordinal and casts to the
                // matching item class, so the type code and class must agree.
                if (items.get(i).getType() == ItemCategory.IMAGE.ordinal()) {

                    Intent act1 = new Intent(Search.this, ImageDetails.class);
                    Bundle basket = new Bundle();
                    // ImageDetails gets the title, image URL and the image's item type under NAME,
                    // IMG and PR.
                    basket.putString("NAME", ((ImageItem) items.get(i)).getTittle());
                    basket.putString("IMG", ((ImageItem) items.get(i)).getImageurl());
                    basket.putString("PR", ((ImageItem) items.get(i)).getItemType());
                    act1.putExtras(basket);
                    startActivity(act1);
                }
                if (items.get(i).getType() == ItemCategory.PROFILE.ordinal()) {

                    Intent act2 = new Intent(Search.this, ProfileDetails.class);
                    Bundle basket_antare = new Bundle();
                    // Profiles are opened by numeric ID rather than by passing their fields.
                    basket_antare.putInt("ID", ((ProfileItem) items.get(i)).getId());
                    act2.putExtras(basket_antare);
                    startActivity(act2);

                }
                if (items.get(i).getType() == ItemCategory.PROJECT.ordinal()) {
                    Intent act3 = new Intent(Search.this, ProjectDetails.class);
                    Bundle basket1 = new Bundle();
                    String kategoria =  ((ProjectItem) items.get(i)).getItemType();
                    String emri =  ((ProjectItem) items.get(i)).getTittle();
                    String foto =  ((ProjectItem) items.get(i)).getImageurl();
                    String antaret =  ((ProjectItem) items.get(i)).getMembers();
                    String image =  ((ProjectItem) items.get(i)).getImazhet();
                    String video =  ((ProjectItem) items.get(i)).getVideo_id();
                    // Same extras as the project list screen sends, including the raw image and
                    // member JSON strings.
                    basket1.putString("NAME", emri);
                    basket1.putString("IMG",  foto);
                    basket1.putString("CAT",  kategoria);
                    basket1.putString("IMAZHE", image);
                    basket1.putString("ANTARE",  antaret);
                    basket1.putString("VIDEO",  video);
                    act3.putExtras(basket1);
                    startActivity(act3);
                }
            }
        });


        // Enter animation; onPause sets the pair used when leaving.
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
     * Loads search results off the main thread; category decides both the parser and how each
     * entry is read.
     */
    private class GetData extends AsyncTask<String, Void, ArrayList<ItemType>> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected ArrayList<ItemType> doInBackground(String... URL) {
            String categories_url = URL[0];
            JSONArray projectItems;

            // Project searches use JSONParser and all others JSONParserSecond; either way the
            // result is read as a JSONArray of entries.
            if(category.equalsIgnoreCase("PX")) {
                JSONParser jParser = new JSONParser();
                Log.e("sdfbsdfbdfsbfdb", "Erdhi");
                projectItems = jParser.getJSONFromUrl(categories_url);
            }
            else {
                JSONParserSecond jParser = new JSONParserSecond();
                Log.e("sdfbsdfbdfsbfdb", "Erdhi");
                projectItems = jParser.getJSONFromUrl(categories_url);
            }
            try {
                // length() is called inside the try, so a null array ends in the catch and leaves
                // the list empty.
                for (int i = 0; i < projectItems.length(); i++) {

                    if(category.equalsIgnoreCase("PX")) {
                        JSONObject b = projectItems.getJSONObject(i);

                        String name = b.getString(TempusUtils.PRO_NAME);
                        String imazhet = b.getString(TempusUtils.PRO_IMG);
                        String antaret = b.getString(TempusUtils.PRO_MEMB);
                        // The CreativeField string is wrapped in brackets and read as a
                        // one-element array, keeping only its first object's name.
                        String categoria = "[" +	b.getString(TempusUtils.PRO_CAT) + "]";
                        String video = b.getString(TempusUtils.VIDEO_URL);
                        JSONArray imageItems = new JSONArray(imazhet);
                        // An empty image or member array leaves the image URL or member text empty
                        // rather than throwing.
                        JSONObject imageObject = imageItems.optJSONObject(0);
                        String image = imageObject == null ? "" : imageObject.getString(TempusUtils.PRO_IMAGE);

                        JSONArray antareItems = new JSONArray(antaret);
                        JSONObject antareObject = antareItems.optJSONObject(0);
                        String ant = "";
                        if (antareObject != null) {
                            String emri_antare = antareObject.getString(TempusUtils.NAME);
                            String poz = antareObject.getString(TempusUtils.TAG_TITLE);
                            ant = poz + ": " + emri_antare;
                        }

                        JSONArray categoryItems = new JSONArray(categoria);
                        JSONObject catObject = categoryItems.getJSONObject(0);
                        String kategoria = catObject.getString(TempusUtils.CAT_NAME);

                        items.add(new ProjectItem(image, kategoria, name, ant, "", "", "", 0, video, antaret, imazhet));

                    }
                    else{
                        JSONObject c = projectItems.getJSONObject(i);
                        // Image entries need title, image_url and project_title; a missing key
                        // throws and ends the loop.
                        String title = c.getString(TempusUtils.TAG_TITLE);
                        String image_url = c.getString(TempusUtils.PRO_IMAGE);
                        String project_title = c.getString(TempusUtils.TAG_PROJECT_TITLE);

                        items.add(new ImageItem(image_url,project_title, title, 0));
                    }

                }
            } catch (Exception e) {
                // Items added before the exception are kept and still shown.
                conn_lost = true;
            }
            return items;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(ArrayList<ItemType> news_home_data) {
            // With no items the spinner is hidden and the no_r view shown; otherwise the list
            // replaces the spinner.
            if (news_home_data.size() > 0) {
                mAdapter = new ItemAdapter(items, Search.this);
                mList.setAdapter(mAdapter);
                progres.setVisibility(View.GONE);
                mList.setVisibility(View.VISIBLE);

            } else {

                progres.setVisibility(View.GONE);
                TextView tv = (TextView) findViewById(R.id.no_r);
                tv.setVisibility(View.VISIBLE);

            }

        }

    }



}
