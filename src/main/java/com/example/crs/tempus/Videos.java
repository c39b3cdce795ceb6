/*
 * Shows a list of video entries and opens a detail screen for the one tapped. onCreate fills items
 * with ten hard-coded VideoItem entries, five titles each added twice, all sharing one image URL.
 * It wraps them in an ItemAdapter and sets that on the JazzyListView. The click listener looks up
 * the tapped entry in the same list by position and passes its three fields as extras to
 * VideoDetails. Animations are set on entry in onCreate and on leaving in onPause, and the action
 * bar's home button closes the activity.
 */
package com.example.crs.tempus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.twotoasters.jazzylistview.JazzyListView;

import java.util.ArrayList;

public class Videos extends AppCompatActivity {
    /**
     * Read both by the adapter and by the click listener, which relies on a row's position
     * equalling its index here.
     */
    private ArrayList<ItemType> items = new ArrayList<ItemType>();
    private ItemAdapter mAdapter;
    private JazzyListView mList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        // With these two flags set, tapping the action bar's up control delivers android.R.id.home
        // to onOptionsItemSelected.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setSubtitle("Videos");
        mList=(JazzyListView)findViewById(R.id.njoftime_list);
        mList.setTransitionEffect(10);
        // Every entry is a VideoItem, which is what lets the casts in the click listener succeed.
        items.add(new VideoItem
                ("http://www.nature.org/cs/groups/webcontent/@web/@georgia/documents/media/alex-marin-at-pigsah-490x25.jpg","Video","Natyre e qete"));
        items.add(new VideoItem
                ("http://www.nature.org/cs/groups/webcontent/@web/@georgia/documents/media/alex-marin-at-pigsah-490x25.jpg","Video","Video per natyren"));
        items.add(new VideoItem
                ("http://www.nature.org/cs/groups/webcontent/@web/@georgia/documents/media/alex-marin-at-pigsah-490x25.jpg","Video","Alba Foto"));
        items.add(new VideoItem
                ("http://www.nature.org/cs/groups/webcontent/@web/@georgia/documents/media/alex-marin-at-pigsah-490x25.jpg","Video","Project X"));
        items.add(new VideoItem
                ("http://www.nature.org/cs/groups/webcontent/@web/@georgia/documents/media/alex-marin-at-pigsah-490x25.jpg","Video","X file"));
        items.add(new VideoItem
                ("http://www.nature.org/cs/groups/webcontent/@web/@georgia/documents/media/alex-marin-at-pigsah-490x25.jpg","Video","Natyre e qete"));
        items.add(new VideoItem
                ("http://www.nature.org/cs/groups/webcontent/@web/@georgia/documents/media/alex-marin-at-pigsah-490x25.jpg","Video","Video per natyren"));
        items.add(new VideoItem
                ("http://www.nature.org/cs/groups/webcontent/@web/@georgia/documents/media/alex-marin-at-pigsah-490x25.jpg","Video","Alba Foto"));
        items.add(new VideoItem
                ("http://www.nature.org/cs/groups/webcontent/@web/@georgia/documents/media/alex-marin-at-pigsah-490x25.jpg","Video","Project X"));
        items.add(new VideoItem
                ("http://www.nature.org/cs/groups/webcontent/@web/@georgia/documents/media/alex-marin-at-pigsah-490x25.jpg","Video","X file"));
        mAdapter=new ItemAdapter(items, Videos.this);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent act=new Intent(Videos.this, VideoDetails.class);
                Bundle basket=new Bundle();
                // URL, CAT and TIT are the extra keys the started activity has to read; for
                // example, position 5 yields the same three values as position 0.
                basket.putString("URL",((VideoItem) items.get(position)).getImageurl());
                basket.putString("CAT",((VideoItem) items.get(position)).getItemType());
                basket.putString("TIT",((VideoItem) items.get(position)).getTittle());
                act.putExtras(basket);
                startActivity(act);
            }
        });
        // Called once setup is done, so this open and close animation pair replaces the default
        // transition into this activity.
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs whenever the activity pauses, such as when the detail screen starts or the activity
        // finishes, and applies the reverse animation pair.
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity and reports the item as handled; any other item's result comes
        // from the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
