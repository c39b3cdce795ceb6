/*
 * Shows one profile passed in through intent extras. onCreate reads the NAME, IMG, JOB and DESC
 * strings, fills the title, job and description views in a bundled font, and loads the photo from
 * its URL with a loading placeholder. Later taps either toggle the description between a five-line
 * view and a full view, or open the same photo in a dialog. The fields keep the extras and views
 * so these later handlers can reuse them, and full_desc carries the toggle state from one tap to
 * the next.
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

public class ProfileDetails extends AppCompatActivity {

	String name, image_url, job, desc_str;
	TextView title, category, desc, desc_more;
	ImageView image;
	/**
	 * False means the description is collapsed, so the first showDescription call expands it.
	 */
	boolean full_desc = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_details);
		
		getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle("Profile Details");
    		
		image = (ImageView) findViewById(R.id.news_image);
		title = (TextView) findViewById(R.id.tittle);
		category = (TextView) findViewById(R.id.category);
		desc = (TextView) findViewById(R.id.description);
		desc_more = (TextView) findViewById(R.id.description_more);
		
		// Assumes the launching intent carries extras; with none, getExtras returns null and the
		// next line throws. A missing key only yields a null string.
		Bundle basket = getIntent().getExtras();
		name = basket.getString("NAME");
		image_url = basket.getString("IMG");
		job = basket.getString("JOB");
		desc_str = basket.getString("DESC");
		
		title.setText(name);
		category.setText(job);
		
		Typeface typeFace=Typeface.createFromAsset(getAssets(),"fonts/Lato-Regular.ttf");

        category.setTypeface(typeFace);
        title.setTypeface(typeFace);
        desc.setTypeface(typeFace);
        desc_more.setTypeface(typeFace);
        
        desc.setText(desc_str);
        
        UrlImageViewHelper.setUrlDrawable(image, image_url, R.drawable.loading);

        // Sets the enter animation for this activity; onPause sets the pair used when it leaves.
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_back, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		boolean ret=true;
		switch (item.getItemId()) {
		// The up arrow enabled above closes this screen and returns to whichever screen started
		// it.
		case android.R.id.home:
			finish();
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}
	
	
	/**
	 * Flips between five lines with a "More" label and unlimited lines with a "Less" label. A
	 * public void method taking a View is the form a layout onClick attribute can call.
	 */
	public void showDescription(View v)
	{
		if (full_desc)
		{
			desc.setMaxLines(5);
			full_desc = false;
			desc_more.setText("More");
		}
		else
		{
			desc.setMaxLines(Integer.MAX_VALUE);
			full_desc = true;
			desc_more.setText("Less");
		}
		
	}
	
	/**
	 * Builds a dialog with no buttons around a larger image view and loads the same URL into it,
	 * so it is closed by back or by a touch outside it.
	 */
	public void showImageDialog(View view) {
		
		LayoutInflater li = LayoutInflater.from(this);
		View promptsView = li.inflate(R.layout.ebuy_image_item_full, null);
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				
		alertDialogBuilder.setView(promptsView);
		ImageView image_view = (ImageView) promptsView.findViewById(R.id.ebuy_image_full);
		
				
		UrlImageViewHelper.setUrlDrawable(image_view, image_url,
				R.drawable.loading);
		
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

	}

}
