/*
 * Fills one image_row cell per NewsItem: the picture is loaded from getImage_url with the loading
 * drawable shown until it arrives, the title goes in the tittle view and the date in the view with
 * id category.
 */
package com.example.crs.tempus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;

/**
 * One grid cell per news item: its image, title and date.
 */
public class NewsAdapter extends ArrayAdapter<NewsItem> {

    public NewsAdapter(Context context, ArrayList<NewsItem> objects) {
        super(context, R.layout.image_row, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so each of the three views is set again on every call; a reused cell
        // would otherwise keep the previous item's text or picture.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.image_row, parent, false);
        }
        NewsItem item = getItem(position);
        UrlImageViewHelper.setUrlDrawable((ImageView) convertView.findViewById(R.id.news_image), item.getImage_url(), R.drawable.loading);
        ((TextView) convertView.findViewById(R.id.tittle)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.category)).setText(item.getDate());
        return convertView;
    }
}
