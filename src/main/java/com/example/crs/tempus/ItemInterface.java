/*
 * Contract for one list row: its view-type number and its bound view.
 */
package com.example.crs.tempus;

import android.view.View;

public interface ItemInterface
{
    public int getViewType();
    public View getView(View convertView);
}
