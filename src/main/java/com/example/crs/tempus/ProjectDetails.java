/*
 * Builds a project screen from the starting intent's extras: name, category and main picture go
 * straight to views, then the JSON text under IMAZHE adds one picture view per image and the JSON
 * text under ANTARE becomes one line per member. The name and video address are kept in fields so
 * playVideo can pass them to InAppBrowser when the play view is clicked.
 */
package com.example.crs.tempus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one project from the extras NAME, IMG, CAT, IMAZHE (its images as JSON text), ANTARE (its
 * members as JSON text) and VIDEO (the video's address).
 */
public class ProjectDetails extends AppCompatActivity {

    /**
     * Set in onCreate and read later by playVideo, which has no access to the extras bundle read
     * there.
     */
    String name, video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle("Project Details");

        Bundle basket = getIntent().getExtras();
        name = basket.getString("NAME");
        video = basket.getString("VIDEO");
        ((TextView) findViewById(R.id.tittle)).setText(name);
        ((TextView) findViewById(R.id.category)).setText(basket.getString("CAT"));
        ImageView mainImage = (ImageView) findViewById(R.id.news_image);
        UrlImageViewHelper.setUrlDrawable(mainImage, basket.getString("IMG"), R.drawable.loading);

        LinearLayout images = (LinearLayout) findViewById(R.id.images);
        StringBuilder members = new StringBuilder();
        try {
            // Images are parsed before members, so a fault in the images text skips the members
            // loop as well and leaves the description empty.
            JSONArray imazhet = new JSONArray(basket.getString("IMAZHE"));
            for (int i = 0; i < imazhet.length(); i++) {
                // each image gets the main image's size and scaling
                ImageView image = new ImageView(this);
                image.setScaleType(mainImage.getScaleType());
                // A new params object copied from the main image's is made for each added picture,
                // so every one gets the same size without sharing a single params instance.
                images.addView(image, new LinearLayout.LayoutParams((LinearLayout.LayoutParams) mainImage.getLayoutParams()));
                UrlImageViewHelper.setUrlDrawable(image, imazhet.getJSONObject(i).getString(TempusUtils.PRO_IMAGE), R.drawable.loading);
            }
            JSONArray antaret = new JSONArray(basket.getString("ANTARE"));
            for (int i = 0; i < antaret.length(); i++) {
                JSONObject antar = antaret.getJSONObject(i);
                // Each member adds "title: name" and a newline; two members give "Director:
                // X\nEditor: Y\n", and the trim below drops the final newline.
                members.append(antar.getString(TempusUtils.TAG_TITLE)).append(": ").append(antar.getString(TempusUtils.NAME)).append('\n');
            }
        } catch (JSONException e) {
            // what parsed before the fault stays on screen
        }
        ((TextView) findViewById(R.id.description)).setText(members.toString().trim());

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the reverse of the pair chosen in onCreate, scale in and translate out, for the
        // transition as this screen gives way.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    /**
     * Opens the project's video in InAppBrowser, titled with the project's name.
     */
    public void playVideo(View v) {
        Intent act = new Intent(ProjectDetails.this, InAppBrowser.class);
        Bundle basket = new Bundle();
        // InAppBrowser reads the title under LINK and the address under TITLE, so the project name
        // goes under LINK and the video address under TITLE.
        basket.putString("LINK", name);
        basket.putString("TITLE", video);
        act.putExtras(basket);
        startActivity(act);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
