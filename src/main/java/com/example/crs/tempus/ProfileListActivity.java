/*
 * Fetches a JSON array of member profiles on a background task, turns each object into a
 * ProfileItem, and shows them in a list once loading ends. The items list is shared: the task
 * appends to it and hands it to the adapter, and the click handler indexes it by row position to
 * send NAME, IMG, JOB and DESC extras to ProfileDetails. The CAT extra from the caller sets the
 * action bar title.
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
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileListActivity extends AppCompatActivity {

	private ListView mList;
	private ProfileListAdapter mAdapter;
	/**
	 * GetData fills this list off the main thread, and the adapter and click handler read it on
	 * the main thread. Row positions line up because the adapter is built from this same list.
	 */
	private ArrayList<ProfileItem> items = new ArrayList<>();
	private ProgressBar progres;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_list);
		getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        
        Bundle basket_category = getIntent().getExtras();
		String cat = basket_category.getString("CAT");
		basket_category.getInt("CODE");
        
        getSupportActionBar().setTitle(cat);

		mList = (ListView) findViewById(R.id.list_slidermenu);

		progres = (ProgressBar) findViewById(R.id.progressBar1);
			
		// The task gets one argument, the endpoint address, which doInBackground reads back as
		// target_category[0].
		new GetData().execute("http://studio-catalog.example/json_mobile_data/members.php");        
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,long id) {

				Intent px_intent = new Intent(ProfileListActivity.this,ProfileDetails.class);
				Bundle basket = new Bundle();
				// position is a row index into items, which holds because the adapter shows items
				// in list order.
				basket.putString("NAME", items.get(position).getName());
				basket.putString("IMG", items.get(position).getImageurl());
				basket.putString("JOB", items.get(position).getTittle());
				basket.putString("DESC", items.get(position).getDesc());
				px_intent.putExtras(basket);
				startActivity(px_intent);
							
			}
		});
        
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
		case android.R.id.home:
			finish();
			break;
		default:
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}
	
	
	private boolean conn_lost;
	public class GetData extends AsyncTask<String, Void, ArrayList<ProfileItem>> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			
		}

		@Override
		protected ArrayList<ProfileItem> doInBackground(String... target_category) {
			String categories_url = target_category[0];

			JSONParser jParser = new JSONParser();
			Log.e("sdfbsdfbdfsbfdb", "Erdhi");
			JSONArray profileItems = jParser.getJSONFromUrl(categories_url);
			
			try {
				
				// If profileItems is null, the length call throws inside the try and is caught
				// like any parse error.
				for (int i = 0; i < profileItems.length(); i++) {
					JSONObject jsonObject = profileItems.getJSONObject(i);

					String name = jsonObject.getString("name");
					String image = jsonObject.getString("image");								

					// Relative paths get the site root prefixed, so "img/a.jpg" becomes the root
					// followed by "img/a.jpg"; any value containing "https" is used unchanged.
					if (!image.contains("https"))
					{
						image = "http://studio-catalog.example/"+image;
					}
						
					String title =  jsonObject.getString("title");
					String description =  jsonObject.getString("description");					

					items.add(new ProfileItem(image, name, title, description));
					
				}
				
			} catch (Exception e1) {
				// Any exception stops the loop, but objects parsed before the failure stay in the
				// list and are still shown.
				conn_lost=true; 
			}
			// Returns the activity's own list rather than a copy, so onPostExecute's parameter and
			// the field are the same object.
			return items;
		}

		@Override
		@SuppressLint("ResourceAsColor")
		protected void onPostExecute(ArrayList<ProfileItem> items) {
				
			// When nothing was parsed, no adapter is set and the progress bar stays visible.
			if (items.size() > 0) { 
				mAdapter = new ProfileListAdapter(ProfileListActivity.this,items);
				mList.setAdapter(mAdapter);
				progres.setVisibility(View.GONE);
				mList.setVisibility(View.VISIBLE);
			}

		}

	}

}
