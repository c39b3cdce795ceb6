/*
 * Turns each LinkItem into a row of the ebuy_item_sec_category layout that shows only its title,
 * read from getTitle; the item's address is not shown by this row.
 */
package com.example.crs.tempus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per link, showing its title.
 */
public class LinkAdapter extends ArrayAdapter<LinkItem> {

    public LinkAdapter(Context context, ArrayList<LinkItem> objects) {
        super(context, R.layout.ebuy_item_sec_category, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only when there is none is a new one inflated against
        // the parent for its layout params but not attached, since the list attaches it itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.ebuy_item_sec_category, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.category_name_second)).setText(getItem(position).getTitle());
        return convertView;
    }
}
