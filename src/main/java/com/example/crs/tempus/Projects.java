/*
 * Shows a list of projects fetched from the project endpoint, either all of them or those in one
 * creative field, and opens a detail screen for a tapped project. onCreate builds the request URL
 * from the launching intent's extras, hides the list and starts GetData. The task parses the JSON
 * array into ProjectItem entries in the shared items list, then either binds an ItemAdapter over
 * that same list or shows the no-results view. Because the adapter and the click handler both read
 * items, a tapped position maps straight to the parsed entry whose fields are forwarded to
 * ProjectDetails.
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

public class Projects extends AppCompatActivity {

    /**
     * Request URL chosen in onCreate before the loader starts.
     */
    String url;
    private JazzyListView mList;
    private ProgressBar progres;
    /**
     * Set by the loader when fetching or parsing throws.
     */
    boolean conn_lost;
    private ItemAdapter mAdapter;
    /**
     * Filled by GetData on its background thread and read by the adapter and the click handler;
     * every entry added here is a ProjectItem.
     */
    private ArrayList<ItemType> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Projects");

        // The launching intent must carry CAT, shown as the subtitle, and CODE, used for
        // filtering; a missing extras bundle or CODE makes these calls throw.
        Bundle basket_category = getIntent().getExtras();
        String cat = basket_category.getString("CAT");
        String code = basket_category.getString("CODE");
        // CODE "ALL" in any letter case loads every project; any other value becomes a filter, so
        // CODE "7" requests project_url + "?creative_field_id=7".
        if(code.equalsIgnoreCase("ALL")){
            url = TempusUtils.project_url;
        }
        else{
            url =  TempusUtils.project_url + "?creative_field_id=" + code;
        }

        getSupportActionBar().setSubtitle(cat);

        mList = (JazzyListView) findViewById(R.id.njoftime_list);
        progres = (ProgressBar) findViewById(R.id.progressBar1);

        mList.setTransitionEffect(10);
        // Kept hidden until onPostExecute has data, so only the progress bar shows while loading.
        mList.setVisibility(View.GONE);
        new GetData().execute(url);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent act = new Intent(Projects.this, ProjectDetails.class);
                Bundle basket = new Bundle();

                // The cast relies on GetData adding only ProjectItem objects to items.
                String kategoria = ((ProjectItem) items.get(i)).getItemType();
                String emri = ((ProjectItem) items.get(i)).getTittle();
                String foto = ((ProjectItem) items.get(i)).getImageurl();
                String imazhet = ((ProjectItem) items.get(i)).getImazhet();
                String antare = ((ProjectItem) items.get(i)).getMembers();
                String video = ((ProjectItem) items.get(i)).getVideo_id();

                // IMAZHE and ANTARE carry the raw JSON array strings kept on the item, not just
                // the first image or member.
                basket.putString("NAME", emri);
                basket.putString("IMG",  foto);
                basket.putString("CAT",  kategoria);
                basket.putString("IMAZHE", imazhet );
                basket.putString("ANTARE",  antare);
                basket.putString("VIDEO",  video);
                act.putExtras(basket);
                startActivity(act);
            }
        });
        // Enter animation for this screen; onPause sets the pair used when leaving.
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
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }

    }

    /**
     * Downloads and parses the project list off the main thread, then updates the views on the
     * main thread.
     */
    private class GetData extends AsyncTask<String, Void, ArrayList<ItemType>> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected ArrayList<ItemType> doInBackground(String... URL) {
            String categories_url = URL[0];
            JSONParser jParser = new JSONParser();
            Log.e("sdfbsdfbdfsbfdb", "Erdhi");
            // The loop runs inside the try, so a null array from the parser or any malformed entry
            // ends in the catch.
            JSONArray projectItems = jParser.getJSONFromUrl(categories_url);
            try {
                for (int i = 0; i < projectItems.length(); i++) {
                    JSONObject b = projectItems.getJSONObject(i);

                    // Images and ProjectMembers arrive as strings that themselves hold JSON
                    // arrays, and are parsed a second time below.
                    String name = b.getString(TempusUtils.PRO_NAME);
                    String imazhet = b.getString(TempusUtils.PRO_IMG);
                    String antaret = b.getString(TempusUtils.PRO_MEMB);
                    // The CreativeField value is wrapped in brackets so a single object string
                    // such as {"CreativeFieldName":"Design"} becomes a one-element array that
                    // getJSONObject(0) can read.
                    String categoria = "[" +	b.getString(TempusUtils.PRO_CAT) + "]";
                    String video = b.getString(TempusUtils.VIDEO_URL);

                    JSONArray imageItems = new JSONArray(imazhet);
                    // Only the first image is used for the list; optJSONObject returns null for an
                    // empty array, which leaves the image URL empty instead of throwing.
                    JSONObject imageObject = imageItems.optJSONObject(0);
                    String image = imageObject == null ? "" : imageObject.getString(TempusUtils.PRO_IMAGE);


                    JSONArray antareItems = new JSONArray(antaret);
                    JSONObject antareObject = antareItems.optJSONObject(0);
                    // Built as the first member's title, a colon and a space, then the name; stays
                    // empty when the member array is empty.
                    String ant = "";
                    if (antareObject != null) {
                        String emri_antare = antareObject.getString(TempusUtils.NAME);
                        String poz = antareObject.getString(TempusUtils.TAG_TITLE);
                        ant = poz + ": " + emri_antare;
                    }


                    JSONArray categoryItems = new JSONArray(categoria);
                    JSONObject catObject = categoryItems.getJSONObject(0);
                    String kategoria = catObject.getString(TempusUtils.CAT_NAME);



                    // The full imazhet and antaret strings are stored on the item so they can be
                    // forwarded on a tap.
                    items.add(new ProjectItem(image, kategoria, name, ant, "", "", "", 0, video, antaret, imazhet));
                }
            } catch (Exception e) {
                // Entries parsed before the exception stay in items, so a partial list can still
                // be shown.
                conn_lost = true;
            }
            // Returns the shared items list itself, so onPostExecute receives the same object the
            // adapter is built on.
            return items;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(ArrayList<ItemType> news_home_data) {
            // An empty result, from no matches or an early failure, hides the spinner and shows
            // the no_r text view instead of the list.
            if (news_home_data.size() > 0) {
                mAdapter = new ItemAdapter(items, Projects.this);
                mList.setAdapter(mAdapter);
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
