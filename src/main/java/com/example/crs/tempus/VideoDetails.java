/*
 * Shows one video from the starting intent's extras: TIT in tittle, CAT in category and the
 * picture at URL, with a loading drawable until it arrives, using video_row as the whole screen.
 * Up in the action bar finishes the activity, and onCreate and onPause set the entry and exit
 * animations.
 */
package com.example.crs.tempus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

/**
 * Shows one video's image, title and category from the extras URL, TIT and CAT.
 */
public class VideoDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_row);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle("Video Details");

        // The activity must be started with extras; getExtras returns null otherwise and the reads
        // below would throw.
        Bundle basket = getIntent().getExtras();
        ((TextView) findViewById(R.id.tittle)).setText(basket.getString("TIT"));
        ((TextView) findViewById(R.id.category)).setText(basket.getString("CAT"));
        UrlImageViewHelper.setUrlDrawable((ImageView) findViewById(R.id.news_image), basket.getString("URL"), R.drawable.loading);

        overridePendingTransition(R.anim.activity_open_translate, R.anim.activity_close_scale);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up item is handled here, by closing the screen; every other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
