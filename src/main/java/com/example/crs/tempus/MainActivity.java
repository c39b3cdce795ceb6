/*
 * Builds the home screen: a navigation drawer of category groups, a search box with a choice of
 * three search kinds, and two grids of news and featured projects loaded as JSON from the web.
 * onCreate starts two background tasks, one filling the drawer's creative-field list and one
 * filling the news and project lists, then wires listeners that turn taps into Intents for other
 * screens, with their data packed in a Bundle. The drawer listeners read top_category and
 * sub_category, which are filled only when GetCategoryData finishes; the grid listeners index into
 * news and items, which GetData fills. The search grid keeps exactly one SearchCategoryItem
 * checked, and both search paths read that choice to pick the target screen.
 */
package com.example.crs.tempus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    private DrawerLayout mDrawerLayout;
    private ScrollView sv;
    private ProgressBar progres;
    private RelativeLayout mDrawerLinearLayout;
    private ExpandableListView mDrawerList;
    private ActionBarDrawerToggle mDrawerToggle;
    private CategoryItemAdapter adapter;
    private EditText search;
    private GridView search_grid;
    private SearchCategoryItemAdapter searchCategoryAdapter;
    private NewsAdapter newsAdapter;
    /**
     * Set to true when the home feed fails to load or parse; otherwise it stays null, since a
     * Boolean wrapper field has no false default.
     */
    private Boolean conn_lost;
    private ArrayList<ProjectItem> items = new ArrayList<ProjectItem>();
    private ArrayList<NewsItem> news = new ArrayList<NewsItem>();
    /**
     * Drawer group headers in display order. Each header's code is the key of its child list in
     * sub_category, and a group whose list is empty acts as a plain link rather than a folder.
     */
    final ArrayList<CategoryItem> top_category = new ArrayList<CategoryItem>();
    private HashMap<String,ArrayList<CategoryItem>> sub_category=new HashMap<String,ArrayList<CategoryItem>>();
    /**
     * Creative fields shown under the first drawer group: seeded with an All entry in onCreate,
     * then appended to by GetCategoryData.
     */
    private ArrayList<CategoryItem> cat_data = new ArrayList<CategoryItem>();
    /**
     * The three search kinds shown in search_grid; the checked one decides which screen a search
     * opens.
     */
    private ArrayList<SearchCategoryItem> search_category_data=new ArrayList<SearchCategoryItem>();
    private ProjectAdapterHomePage mAdapter;
    /**
     * Project grid and news grid; both are ExpandableHeightGridView so they can sit inside the
     * outer ScrollView and be set to full height once filled.
     */
    private ExpandableHeightGridView mList;
    private ExpandableHeightGridView news_list;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ScrollView view = (ScrollView) findViewById(R.id.sv);
        // FOCUS_BEFORE_DESCENDANTS plus focusable in touch mode let the scroll view itself hold
        // focus. The touch listener claims focus on every touch, so tapping the page takes focus
        // away from the search field, and returning false leaves the touch to normal scrolling.
        view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();
                return false;
            }
        });



        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerLinearLayout = (RelativeLayout) findViewById(R.id.left_drawer);
        mDrawerList = (ExpandableListView) findViewById(R.id.list_slidermenu);
        // Added before the fetch so All sits at index 0 of the Creative Fields group, ahead of
        // every fetched field.
        cat_data.add(new CategoryItem("All","ALL"));
        // Neither task waits on the other here: the drawer and the home lists each appear when
        // their own task finishes.
        new GetCategoryData().execute("http://studiohub.example/json_mobile_data/creative_fields.php");
        new GetData().execute("http://studiohub.example/json_mobile_data/home.php");
        mList = (ExpandableHeightGridView) findViewById(R.id.njoftime_list);
        news_list = (ExpandableHeightGridView) findViewById(R.id.news_list);
        sv= (ScrollView)findViewById(R.id.sv);
        progres= (ProgressBar) findViewById(R.id.progressBar1);
        // The same string resource serves as both the open and the close description; the
        // overridden callbacks only call through to the toggle.
        mDrawerToggle = new ActionBarDrawerToggle(
                this,
                mDrawerLayout,
                R.string.app_name,
                R.string.app_name
        ) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // Registering the toggle lets it follow drawer slides and keep the action bar indicator in
        // step.
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                // Groups with an empty child list (Jobs in Media and About us) open a web page
                // instead of showing children, while CF and CON expand as usual. Each code added
                // in GetCategoryData.onPostExecute has a list in sub_category, so get never
                // returns null for a shown group.
                if (sub_category.get(top_category.get(groupPosition).getCode()).isEmpty()==true) {
                    if (top_category.get(groupPosition).getCode().equalsIgnoreCase("ABUS")) {
                        Intent act2 = new Intent(MainActivity.this, InAppBrowser.class);
                        Bundle basket2 = new Bundle();
                        // The label goes under "LINK" and the address under "TITLE", the same
                        // pairing used for every InAppBrowser launch in this class.
                        basket2.putString("LINK","About Us");
                        basket2.putString("TITLE","http://studiohub.example/about_us/");
                        act2.putExtras(basket2);
                        startActivity(act2);
                    }
                    if (top_category.get(groupPosition).getCode().equalsIgnoreCase("JIM")) {
                        Intent act2 = new Intent(MainActivity.this, InAppBrowser.class);
                        Bundle basket2 = new Bundle();
                        basket2.putString("LINK","Jobs in Media");
                        basket2.putString("TITLE","http://studiohub.example/jobs");
                        act2.putExtras(basket2);
                        startActivity(act2);
                    }

                }
            }
        });
        mDrawerList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // An empty group alternates between expanded and collapsed on each tap, so
                // handling collapse as well as expand makes every tap open the page.
                if (sub_category.get(top_category.get(groupPosition).getCode()).isEmpty()==true) {
                    if (top_category.get(groupPosition).getCode().equalsIgnoreCase("ABUS")) {
                        Intent act2 = new Intent(MainActivity.this, InAppBrowser.class);
                        Bundle basket2 = new Bundle();
                        basket2.putString("LINK","About Us");
                        basket2.putString("TITLE","http://studiohub.example/about_us/");
                        act2.putExtras(basket2);
                        startActivity(act2);
                    }
                }

                 if (sub_category.get(top_category.get(groupPosition).getCode()).isEmpty()==true) {
                    if (top_category.get(groupPosition).getCode().equalsIgnoreCase("JIM")) {
                        Intent act2 = new Intent(MainActivity.this, InAppBrowser.class);
                        Bundle basket2 = new Bundle();
                        basket2.putString("LINK","Jobs in Media");
                        basket2.putString("TITLE","http://studiohub.example/jobs");
                        act2.putExtras(basket2);
                        startActivity(act2);
                    }
                }
            }
        });
        mDrawerList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // CF children come from cat_data, so child 0 is All with code ALL, which reaches
                // Projects the same way as the first options-menu entry.
                if (top_category.get(groupPosition).getCode().equalsIgnoreCase("CF")) {
                    Intent nav = new Intent(MainActivity.this, Projects.class);
                    Bundle basket = new Bundle();
                    basket.putString("CAT", sub_category.get(top_category.get(groupPosition).getCode()).get(childPosition).getName());
                    basket.putString("CODE", sub_category.get(top_category.get(groupPosition).getCode()).get(childPosition).getCode());
                    nav.putExtras(basket);
                    startActivity(nav);
                }

                if (top_category.get(groupPosition).getCode().equalsIgnoreCase("CON")) {
                    // The cases match the codes put into sub_con in GetCategoryData. ACA and MED
                    // both open LinkActivity and differ only by the int CODE 1 or 2; MNT opens
                    // ProfileListActivity with CODE 2, while the People menu entry uses CODE 1.
                    switch  (sub_category.get(top_category.get(groupPosition).getCode()).get(childPosition).getCode())
                    {
                        case "KNDB":
                            Intent act2 = new Intent(MainActivity.this, InAppBrowser.class);
                            Bundle basket2 = new Bundle();
                            basket2.putString("LINK","Knowledge Database");
                            basket2.putString("TITLE","http://studiohub.example/knowledge_database/");
                            act2.putExtras(basket2);
                            startActivity(act2);
                            break;
                        case "ACA":
                            Intent nav = new Intent(MainActivity.this, LinkActivity.class);
                            Bundle basket_A = new Bundle();
                            basket_A.putString("CAT", sub_category.get(top_category.get(groupPosition).getCode()).get(childPosition).getName());
                            basket_A.putInt("CODE",1);
                            nav.putExtras(basket_A);
                            startActivity(nav);
                            break;
                        case "MED":
                            Intent nav2 = new Intent(MainActivity.this, LinkActivity.class);
                            Bundle baskeM = new Bundle();
                            baskeM.putString("CAT", sub_category.get(top_category.get(groupPosition).getCode()).get(childPosition).getName());
                            baskeM.putInt("CODE",2);
                            nav2.putExtras(baskeM);
                            startActivity(nav2);
                            break;

                        case "MNT":
                            Intent ment = new Intent(MainActivity.this, ProfileListActivity.class);
                            Bundle bask = new Bundle();
                            bask.putString("CAT", sub_category.get(top_category.get(groupPosition).getCode()).get(childPosition).getName());
                            bask.putInt("CODE",2);
                            ment.putExtras(bask);
                            startActivity(ment);
                            break;

                        case "PRFR":
                            Intent a = new Intent(MainActivity.this, InAppBrowser.class);
                            Bundle b = new Bundle();
                            b.putString("LINK","Project Friends");
                            b.putString("TITLE","http://studiohub.example/friends/");
                            a.putExtras(b);
                            startActivity(a);
                            break;
                        case "VUN":
                            Intent act = new Intent(MainActivity.this, InAppBrowser.class);
                            Bundle basket = new Bundle();
                            basket.putString("LINK","Virtual University");
                            basket.putString("TITLE","http://studiohub.example/general.php?page=virtual_university");
                            act.putExtras(basket);
                            startActivity(act);
                            break;

                    }
                }
                // Returning false reports the click as not consumed, so the list's default
                // handling still runs.
                return false;
            }
        });


        search_grid= (GridView)findViewById(R.id.search_grid);
        search= (EditText)findViewById(R.id.search_text);

        initializeSearchCategoryData();
        searchCategoryAdapter=new SearchCategoryItemAdapter(this,search_category_data);
        search_grid.setAdapter(searchCategoryAdapter);
        search_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Single choice: the tapped entry is checked, every other one unchecked, then the
                // adapter is told to redraw the icons.
                for (int i=0;i<search_category_data.size();i++){
                    if (i==position){
                        search_category_data.get(i).setChecked(true);
                    }else{
                        search_category_data.get(i).setChecked(false);
                    }

                }
                searchCategoryAdapter.notifyDataSetChanged();
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;

                // Only the keyboard's search key is handled; any other action returns false so the
                // input method applies its default.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query_text=search.getText().toString().trim();

                    // URL-encodes the query, e.g. "art & design" becomes "art+%26+design". UTF-8
                    // is a charset every Java platform must support, so the empty catch is not
                    // expected to run.
                    try {
                        query_text=URLEncoder.encode(query_text,"utf-8");
                    } catch (UnsupportedEncodingException e) {}
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                    String cat = "";

                    // The last checked entry wins; since the grid keeps one checked, this yields
                    // its id. cat stays "" only if none is checked, which then falls to the image
                    // search branch.
                    for (int i=0;i<search_category_data.size();i++){

                        if (search_category_data.get(i).getChecked()){
                            cat =search_category_data.get(i).getId();
                        }

                    }

                    // PX opens Search; PR and IM both open SearchImage, which receives the chosen
                    // id in the cat extra.
                    if (cat.equalsIgnoreCase("PX"))
                    {
                        Intent search_activity = new Intent(MainActivity.this, Search.class);
                        Bundle basket = new Bundle();
                        basket.putString("query", query_text);
                        // Puts the same id already held in cat.
                        for (int i=0;i<search_category_data.size();i++){

                            if (search_category_data.get(i).getChecked()){
                                basket.putString("cat", search_category_data.get(i).getId());
                            }

                        }
                        search_activity.putExtras(basket);
                        startActivity(search_activity);

                    }
                    else {
                        Intent  search_activity= new Intent(MainActivity.this, SearchImage.class);
                        Bundle basket = new Bundle();
                        basket.putString("query", query_text);
                        for (int i=0;i<search_category_data.size();i++){

                            if (search_category_data.get(i).getChecked()){
                                basket.putString("cat", search_category_data.get(i).getId());
                            }

                        }
                        search_activity.putExtras(basket);
                        startActivity(search_activity);

                    }
                    handled = true;
                }
                return handled;
            }


        });
        // position indexes items in the order ProjectAdapterHomePage received them. IMG holds the
        // first image URL or "", while IMAZHE and ANTARE carry the full images and members JSON
        // strings kept by GetData.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent act = new Intent(MainActivity.this,ProjectDetails.class);
                Bundle basket = new Bundle();
                basket.putString("NAME",items.get(position).getTittle());
                basket.putString("IMG",items.get(position).getImageurl());
                basket.putString("CAT",items.get(position).getItemType());
                basket.putString("IMAZHE",items.get(position).getImazhet());
                basket.putString("ANTARE",items.get(position).getMembers());
                basket.putString("VIDEO",items.get(position).getVideo_id());
                act.putExtras(basket);
                startActivity(act);
            }
        });
        // Same index order as the list given to NewsAdapter; the headline goes under LINK and the
        // article address under TITLE.
        news_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent act2 = new Intent(MainActivity.this,InAppBrowser.class);
                Bundle basket2 = new Bundle();
                basket2.putString("LINK",news.get(position).getTitle());
                basket2.putString("TITLE",news.get(position).getLink());
                act2.putExtras(basket2);
                startActivity(act2);
            }
        });

        // Animation for this screen entering; onPause sets the matching pair for leaving.
        overridePendingTransition(R.anim.activity_open_translate,R.anim.activity_close_scale);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button tap to open or close the drawer; other taps fall to
        // the menu ids below. The method returns true even for an id with no case.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {
            case R.id.id1:
                Intent nav = new Intent(MainActivity.this, Projects.class);
                Bundle basket = new Bundle(); // prodhon objektin Bundle (paketa) e cila do i dergoj teper ne nje aktivitet tjeter
                // ALL for both name and code, the same values the drawer's All entry sends.
                basket.putString("CAT", "ALL");
                basket.putString("CODE", "ALL");
                nav.putExtras(basket);
                startActivity(nav);
                break;
            case R.id.id2:
                startActivity(new Intent(MainActivity.this, Videos.class));
                break;
            case R.id.id3:
                Intent ment = new Intent(MainActivity.this, ProfileListActivity.class);
                Bundle bask = new Bundle();
                bask.putString("CAT", "People");
                bask.putInt("CODE",1);
                ment.putExtras(bask);
                startActivity(ment);
                break;

        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        mDrawerLayout.isDrawerOpen(mDrawerLinearLayout);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the restored state is applied, so the indicator matches whether the drawer is
        // open.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes configuration changes on so the toggle can refresh its indicator.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }



    /**
     * Fetches the creative fields in the background, then builds the drawer's four groups and sets
     * its adapter on the UI thread.
     */
    private class GetCategoryData extends AsyncTask<String, Void, ArrayList<CategoryItem>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<CategoryItem> doInBackground(String... URL) {

            // Only the first URL is used.
            String categories_url=URL[0];
            JSONParser jParser = new JSONParser();
            JSONArray cat_items = jParser.getJSONFromUrl(categories_url);
            Log.e("categorite","Erdhi ne procesin");
            try{
                // Every element of the fetched array becomes a category. If the fetch yields null
                // or a field is missing, the exception is swallowed and only the entries added so
                // far are kept.
                for (int i = 0; i < cat_items.length(); i++) {
                    JSONObject c = cat_items.getJSONObject(i);
                    String name =  c.getString("CreativeFieldName");
                    String id =  c.getString("CreativeFieldId");
                    cat_data.add(new CategoryItem(name,id));
                }

            }catch (Exception e) {}
            // Returns the field itself, so the onPostExecute parameter of the same name is this
            // same list, now holding All plus the fetched fields.
            return cat_data;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(ArrayList<CategoryItem> cat_data) {
            // Groups are built in fixed order: Creative Fields, Connections, Jobs in Media, About
            // us. CF maps to the fetched list, so a failed fetch leaves it holding only All.
            top_category.add(new CategoryItem("Creative Fields","CF"));
            sub_category.put("CF",cat_data);

            top_category.add(new CategoryItem("Connections","CON"));
            ArrayList<CategoryItem> sub_con=new ArrayList<CategoryItem>();
            sub_con.add(new CategoryItem("Virtual University","VUN"));
            sub_con.add(new CategoryItem("Knowledge Database","KNDB"));
            sub_con.add(new CategoryItem("Academic Institutions","ACA"));
            sub_con.add(new CategoryItem("Media Institutions","MED"));
            sub_con.add(new CategoryItem("Mentors","MNT"));
            sub_con.add(new CategoryItem("Project Friends","PRFR"));
            sub_category.put("CON",sub_con);

            top_category.add(new CategoryItem("Jobs in Media","JIM"));
            ArrayList<CategoryItem> sub_job=new ArrayList<CategoryItem>();
            // JIM and ABUS get empty lists, which the expand and collapse listeners treat as
            // links.
            sub_category.put("JIM",sub_job);

            top_category.add(new CategoryItem("About us","ABUS"));
            ArrayList<CategoryItem> sub_ab=new ArrayList<CategoryItem>();
            sub_category.put("ABUS",sub_ab);

            // The adapter reads the header list and the code-to-children map together, so every
            // header code must have a map entry.
            adapter=new CategoryItemAdapter(MainActivity.this,top_category,sub_category);
            mDrawerList.setAdapter(adapter);


        }
    }

    /**
     * Search button handler. A query that is empty after trimming, e.g. only spaces, moves focus
     * to the field and shows the keyboard instead of searching; any other query follows the same
     * steps as the keyboard search action.
     */
    public void searchPressed(View v) {
        String query_text=search.getText().toString().trim();
        if (query_text.equalsIgnoreCase("")){
            search.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(search, InputMethodManager.SHOW_IMPLICIT);
        }else{
            try {
                // Same encoding as the keyboard path, e.g. a space becomes "+".
                query_text=URLEncoder.encode(query_text,"utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
            String cat = "";

            // Last checked entry wins; with none checked, cat stays "" and the query goes to
            // SearchImage.
            for (int i=0;i<search_category_data.size();i++){

                if (search_category_data.get(i).getChecked()){
                    cat =search_category_data.get(i).getId();
                }

            }

            // PX opens Search; PR and IM open SearchImage with the id in the cat extra.
            if (cat.equalsIgnoreCase("PX"))
            {
                Intent search_activity = new Intent(MainActivity.this, Search.class);
                Bundle basket = new Bundle();
                basket.putString("query", query_text);
                for (int i=0;i<search_category_data.size();i++){

                    if (search_category_data.get(i).getChecked()){
                        basket.putString("cat", search_category_data.get(i).getId());
                    }

                }
                search_activity.putExtras(basket);
                startActivity(search_activity);

            }
            else {
                Intent  search_activity= new Intent(MainActivity.this, SearchImage.class);
                Bundle basket = new Bundle();
                basket.putString("query", query_text);
                for (int i=0;i<search_category_data.size();i++){

                    if (search_category_data.get(i).getChecked()){
                        basket.putString("cat", search_category_data.get(i).getId());
                    }

                }
                search_activity.putExtras(basket);
                startActivity(search_activity);

            }

        }
    }
    /**
     * Projects starts checked, so a search made before any tap goes to the Search screen. Each
     * entry carries an id and a selected and an unselected drawable.
     */
    private void initializeSearchCategoryData(){
        search_category_data.add(new SearchCategoryItem("Projects","PX",true,R.drawable.video_selected,R.drawable.video));
        search_category_data.add(new SearchCategoryItem("Profiles","PR",false,R.drawable.profil_selected,R.drawable.profil));
        search_category_data.add(new SearchCategoryItem("Images","IM",false,R.drawable.img_selected,R.drawable.img_all));
    }
    /**
     * Fetches the home feed in the background, fills news and items, then attaches both grids and
     * swaps the spinner for the content.
     */
    private class GetData extends AsyncTask<String, Void, ArrayList<NewsItem>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<NewsItem> doInBackground(String... URL) {

            // Only the first URL is used.
            String categories_url=URL[0];
            JSONStringParser jParser = new JSONStringParser();
            Log.e("sdfbsdfbdfsbfdb","Erdhi");
            JSONArray newsItems = jParser.getJSONFromUrl(categories_url);
            try{
                // The response's first object holds "news" and "projects" as strings containing
                // JSON array text, so each is parsed a second time below.
                JSONObject d = newsItems.getJSONObject(0);
                String newses=  d.getString("news");
                String project=  d.getString("projects");

                JSONArray lajmeItems = new JSONArray(newses);
                for (int i = 0; i < lajmeItems.length(); i++) {
                    JSONObject c = lajmeItems.getJSONObject(i);
                    String tittle =  c.getString("title");
                    String image =  c.getString("image");
                    String link =  c.getString("link");
                    String published_time =  c.getString("published_date");

                    // Each entry keeps link, image, title and publish time; news keeps feed order,
                    // which the grid and its click handler rely on.
                    news.add(new NewsItem(link,image,tittle,published_time));
                }
                JSONArray projectItems = new JSONArray(project);
                for (int i = 0; i < projectItems.length(); i++) {
                    JSONObject b = projectItems.getJSONObject(i);
                    String name =  b.getString("ProjectName");
                    String imazhet =  b.getString("Images");
                    String antaret =  b.getString("ProjectMembers");
                    // the creative field is a single object; wrap it so it parses as an array
                    String categoria =  "["+b.getString("CreativeField")+"]";
                    String video =  b.getString("videoUrl");

                    JSONArray imageItems = new JSONArray(imazhet);
                    // Only the first image and the first member are shown on the card, and a project
                    // may have none yet. The full JSON strings are kept on the item and passed on to
                    // the details screen.
                    JSONObject imageObject = imageItems.optJSONObject(0);
                    String image = imageObject == null ? "" : imageObject.getString("image_url");

                    JSONArray antarItems = new JSONArray(antaret);
                    JSONObject antareObject = antarItems.optJSONObject(0);
                    String ant="";
                    if (antareObject != null) {
                        String emri_antare = antareObject.getString("name");
                        String poz = antareObject.getString("title");
                        // Shown as title, colon, name, e.g. "Director: " followed by the member's
                        // name.
                        ant=poz+": "+emri_antare;
                    }
                    JSONArray categoryItems = new JSONArray(categoria);
                    // Because categoria was wrapped in brackets, index 0 is the project's creative
                    // field object.
                    JSONObject catObject = categoryItems.getJSONObject(0);
                    String kategoria = catObject.getString("CreativeFieldName");
                    // Besides the display values, the item keeps the raw members and images JSON
                    // strings, which the project click handler passes on.
                    items.add(new ProjectItem(image,kategoria,name, ant,"","","",0,video,antaret,imazhet));

                }



            }catch (Exception e) {conn_lost=true;}
            // Any failure sets conn_lost and stops parsing, but both lists keep what was added
            // before it: e.g. if the third project lacks videoUrl, all news and the first two
            // projects still show.
            return news;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void onPostExecute(ArrayList<NewsItem> news_home_data) {
            // Reads the news and items fields directly; the parameter is the same news list. The
            // spinner is hidden and the content shown even when loading failed, leaving possibly
            // empty grids.
            newsAdapter=new NewsAdapter(MainActivity.this,news);
            news_list.setAdapter(newsAdapter);
            news_list.setExpanded(true);
            mAdapter=new ProjectAdapterHomePage(MainActivity.this,items);
            mList.setAdapter(mAdapter);
            mList.setExpanded(true);
            progres.setVisibility(View.GONE);
            sv.setVisibility(View.VISIBLE);
        }
    }


}
