/*
 * Fills one profile_row per ProfileItem: the picture is loaded from getImageurl with the loading
 * drawable as placeholder, the name goes in tittle and getTittle, the member's job, goes in the
 * view with id category.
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
 * One row per profile: its image, the member's name and job.
 */
public class ProfileListAdapter extends ArrayAdapter<ProfileItem> {

    public ProfileListAdapter(Context context, ArrayList<ProfileItem> objects) {
        super(context, R.layout.profile_row, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse; the new one is inflated against the
        // parent for its layout params but not attached, because the list attaches it.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.profile_row, parent, false);
        }
        ProfileItem item = getItem(position);
        UrlImageViewHelper.setUrlDrawable((ImageView) convertView.findViewById(R.id.news_image), item.getImageurl(), R.drawable.loading);
        ((TextView) convertView.findViewById(R.id.tittle)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.category)).setText(item.getTittle());
        return convertView;
    }
}
