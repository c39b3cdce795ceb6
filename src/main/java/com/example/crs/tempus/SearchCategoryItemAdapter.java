/*
 * Shows each SearchCategoryItem in an image_row cell with its name and an icon chosen by its
 * checked state.
 */
package com.example.crs.tempus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One cell per search category: its name, and its checked or unchecked icon.
 */
public class SearchCategoryItemAdapter extends ArrayAdapter<SearchCategoryItem> {

    public SearchCategoryItemAdapter(Context context, ArrayList<SearchCategoryItem> objects) {
        super(context, R.layout.image_row, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.image_row, parent, false);
        }
        SearchCategoryItem item = getItem(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.news_image);
        // image_row also serves as a picture cell for NewsAdapter, so its picture view is changed
        // here to show the icon centered at its own height rather than scaled to the cell.
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A checked item shows getIconChecked and an unchecked one getIconUnChecked, so the grid
        // must be redrawn after the checked state changes.
        icon.setImageResource(item.getChecked() ? item.getIconChecked() : item.getIconUnChecked());
        ((TextView) convertView.findViewById(R.id.tittle)).setText(item.getName());
        return convertView;
    }
}
