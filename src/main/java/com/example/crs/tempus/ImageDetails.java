/*
 * Shows the details of a single image. onCreate reads name, image URL, type and description from
 * the launching intent's extras, fills the views and starts the image download. showDescription
 * toggles the description between five lines and no limit, with full_desc remembering which state
 * is shown. showImageDialog opens the same URL in a dialog. The action bar Up button finishes the
 * activity, and custom animations run on open and on pause.
 */
package com.example.crs.tempus;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class ImageDetails extends AppCompatActivity {
    int id;
    ImageView image;
    TextView title;
    TextView category;
    TextView desc;
    TextView desc_more;
    /**
     * Tracks whether the description is expanded; it starts false, so the first showDescription
     * call expands it.
     */
    boolean full_desc = false;
    String image_url, name, type, desc_str;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle("Image Details");

        image = (ImageView)findViewById(R.id.news_image);
        title = (TextView)findViewById(R.id.tittle);
        category = (TextView)findViewById(R.id.category);
        desc = (TextView)findViewById(R.id.description);
        desc_more = (TextView)findViewById(R.id.description_more);

        // The launching intent must carry extras, or the getString calls throw
        // NullPointerException; a missing key just yields a null string.
        Bundle basket =getIntent().getExtras();
        name = basket.getString("NAME");
        image_url = basket.getString("IMG");
        // The "PR" extra fills the category line.
        type = basket.getString("PR");
        desc_str = basket.getString("DESC");

        title.setText(name);
        category.setText(type);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
        category.setTypeface(typeFace);
        title.setTypeface(typeFace);
        desc.setTypeface(typeFace);
        desc_more.setTypeface(typeFace);
        desc.setText(desc_str);

        // Displays R.drawable.loading until the image at image_url has downloaded.
        UrlImageViewHelper.setUrlDrawable(image, image_url, R.drawable.loading);

        // Sets the animation for the transition into this activity.
        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Sets the animation used when the activity is left.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_back, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call flips the state, so repeated taps alternate between the collapsed and expanded
     * description and swap the "More"/"Less" label.
     */
    public void showDescription(View v) {
        if (full_desc) {
            desc.setMaxLines(5);
            full_desc = false;
            desc_more.setText("More");
        }
        else {
            // Integer.MAX_VALUE removes the line limit so the whole description shows.
            desc.setMaxLines(Integer.MAX_VALUE);
            full_desc = true;
            desc_more.setText("Less");
        }

    }

    /**
     * Builds a fresh dialog each call from the ebuy_image_item_full layout.
     */
    public void showImageDialog(View V) {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.ebuy_image_item_full, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);

        // set the full image layout to the alert dialog builder
        alertDialogBuilder.setView(promptsView);

        final ImageView image_view = (ImageView)promptsView.findViewById(R.id.ebuy_image_full);
        // Reuses image_url saved in onCreate, so the dialog shows the same picture as the page.
        UrlImageViewHelper.setUrlDrawable(image_view, image_url, R.drawable.loading);

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
}
