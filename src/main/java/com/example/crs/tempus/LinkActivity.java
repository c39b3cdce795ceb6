/*
 * Shows a fixed list of web links whose set depends on the "CODE" extra, while the "CAT" extra
 * becomes the action bar title. The items list feeds a LinkAdapter on the ListView. A tap opens
 * InAppBrowser with that entry's values in a bundle. The Up button finishes the activity, and
 * custom animations run on open and on pause.
 */
package com.example.crs.tempus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class LinkActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate; list positions match these indices because the adapter is built on
     * this same list.
     */
    private ArrayList<LinkItem> items = new ArrayList<>();
    private ListView mList;
    private LinkAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The launching intent must carry extras, or reading them throws NullPointerException.
        Bundle basket_category =getIntent().getExtras();
        String cat = basket_category.getString("CAT");
        // Bundle.getInt returns 0 when the key is absent, which selects the else branch.
        int code = basket_category.getInt("CODE");
        getSupportActionBar().setTitle(cat);

        // A code of 1 gives the ten academic entries; any other value, for example 0 or 2, gives
        // the seven broadcaster entries.
        if(code==1){
            items.add(new LinkItem("http://www.arts.bg.ac.rs/en/","University of Arts in Belgrade, Faculty of Dramatic Arts"));
            items.add(new LinkItem("http://en.akademija.uns.ac.rs/","University of Novi Sad, Academy of Arts"));
            items.add(new LinkItem("http://www.viser.edu.rs/index.php?page=static&id=1","School of Electrical Engineering and Computer Science App.Stud"));
            items.add(new LinkItem("http://unibl.rs/en/members/faculties/academy-of-arts","University of Banja Luka, Academy of Arts"));
            items.add(new LinkItem("http://www.asu.unsa.ba/en","University of Sarajevo, Academy of Performing Arts"));
            items.add(new LinkItem("http://www.uamd.edu.al/new/?p=31","\"Aleksander Moisiu\" University of Durres"));
            items.add(new LinkItem("http://feut.edu.al/","University of Tirana, Faculty of Economy"));
            items.add(new LinkItem("http://vsmu.sk/vsmu_en/","Academy of performing arts, The Film and Television Faculty"));
            items.add(new LinkItem("http://natfiz.bg/en/","National Academy for Theatre & Film Arts \"Krustyo Sarafov\""));
            items.add(new LinkItem("https://www.agrft.uni-lj.si/en/about","University of Ljubljana, Academy of Theatre, Radio, Film"));
        }
        else{
            items.add(new LinkItem("http://www.rts.rs/","Radio Television of Serbia"));
            items.add(new LinkItem("http://www.rtv.rs/sr_lat/about-us","Radio Television of Vojvodina"));
            items.add(new LinkItem("http://www.rtrs.tv/","Radio Television of Republic of Srpska"));
            items.add(new LinkItem("http://www.bhrt.ba/","Radio Television Bosnia and Herzegovina"));
            items.add(new LinkItem("http://rtsh.al/","Radio Television Albania"));
            items.add(new LinkItem("http://www.savezstudenata.com","Student Association of Serbia"));
            items.add(new LinkItem("http://www.atvbl.com/","Alternative Television"));
        }


        mList = (ListView) findViewById(R.id.list_slidermenu);
        mAdapter = new LinkAdapter(this, items);
        mList.setAdapter(mAdapter);

        // The clicked position indexes items directly, which is valid because the adapter shows
        // items in list order.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                Intent intent_profile = new Intent(LinkActivity.this, InAppBrowser.class);
                Bundle bundle1 = new Bundle();
                // The "LINK" key receives getTitle() and the "TITLE" key receives getLink().
                bundle1.putString("LINK", items.get(position).getTitle());
                bundle1.putString("TITLE", items.get(position).getLink());
                intent_profile.putExtras(bundle1);

                startActivity(intent_profile);
            }

        });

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
                // Up closes this activity and returns to the previous screen.
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
