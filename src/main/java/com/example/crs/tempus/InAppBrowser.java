package com.example.crs.tempus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows a web page inside the app. Its callers put the page's address under "TITLE" and the title
 * to show under "LINK".
 */
public class InAppBrowser extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle basket = getIntent().getExtras();
        // The action bar shows the "LINK" extra and the WebView loads the "TITLE" extra, so
        // callers must fill both keys in that sense.
        getSupportActionBar().setTitle(basket.getString("LINK"));
        // Links open inside this WebView rather than in another browser.
        web.setWebViewClient(new WebViewClient());
        web.getSettings().setJavaScriptEnabled(true);
        // The page loads only after the client and settings above are in place, so they apply to
        // it.
        web.loadUrl(basket.getString("TITLE"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up in the action bar closes this page and returns to the screen that opened it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
