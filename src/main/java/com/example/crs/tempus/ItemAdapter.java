/*
 * Backs a ListView with mixed row kinds. Each ItemType is wrapped in a row object chosen by its
 * getType() ordinal (image, video, profile or project), and getView and getItemViewType delegate
 * to that row by position. rows is the only list the adapter reads back; mItems only seeds it.
 * updateNjoftimeList appends, updateNjoftimeFilterList replaces, and both call
 * notifyDataSetChanged so the list redraws. Items whose type matches none of the four ordinals get
 * no row, so row positions can differ from item positions.
 */
package com.example.crs.tempus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends BaseAdapter
{
    Context mContext;
    final ArrayList<ItemType> mItems;
    /**
     * The reference is final but the contents change through the update methods.
     */
    final List<ItemInterface> rows = new ArrayList<>();
    //should pass context not activity
    ItemAdapter(ArrayList<ItemType> items, Context context)
    {
        mItems=items;
        mContext=context;

            for (final ItemType item : mItems)
            {
                // The checks are separate ifs, not else-if, but a type equals at most one ordinal,
                // so each item adds at most one row; for example, a PROFILE item (ordinal 2) adds
                // a ProfileAdapter.
                if(item.getType() == ItemCategory.IMAGE.ordinal())
                {
                    rows.add(new ImageAdapter(LayoutInflater.from(mContext), item, mContext));
                }
                if(item.getType() == ItemCategory.VIDEO.ordinal())
                {
                    rows.add(new VideoAdapter(LayoutInflater.from(mContext), item, mContext));
                }
                if(item.getType() == ItemCategory.PROFILE.ordinal())
                {
                    rows.add(new ProfileAdapter(LayoutInflater.from(mContext), item, mContext));
                }
                if(item.getType() == ItemCategory.PROJECT.ordinal())
                {
                    rows.add(new ProjectAdapter(LayoutInflater.from(mContext), item, mContext));
                }
            }
    }

    @Override
    public int getViewTypeCount()
    {
        // There are four types, one per enum constant; getItemViewType returns ordinals 0 to 3,
        // always below this count.
        return ItemCategory.values().length;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Because the view type equals the row's category, the ListView only passes a convertView
        // from the same kind of row, which the row adapters' ViewHolder casts rely on.
        return rows.get(position).getViewType();
    }

    @Override
    public int getCount()
    {
        return rows.size();
    }

    public void updateNjoftimeList(ArrayList<ItemType> newList)
    {
        // Appends without clearing, so passing the same list twice duplicates its rows; mItems is
        // left unchanged.
        for (final ItemType item : newList)
        {
            if(item.getType() == ItemCategory.IMAGE.ordinal())
            {
                rows.add(new ImageAdapter(LayoutInflater.from(mContext), item, mContext));
            }
            if(item.getType() == ItemCategory.VIDEO.ordinal())
            {
                rows.add(new VideoAdapter(LayoutInflater.from(mContext), item, mContext));
            }
            if(item.getType() == ItemCategory.PROFILE.ordinal())
            {
                rows.add(new ProfileAdapter(LayoutInflater.from(mContext), item, mContext));
            }
            if(item.getType() == ItemCategory.PROJECT.ordinal())
            {
                rows.add(new ProjectAdapter(LayoutInflater.from(mContext), item, mContext));
            }
        }
        this.notifyDataSetChanged();
    }

    public void updateNjoftimeFilterList(ArrayList<ItemType> newList)
    {
        // Clearing first makes the result exactly the rows for newList.
        rows.clear();
        for (final ItemType item : newList)
        {
            if(item.getType() == ItemCategory.IMAGE.ordinal())
            {
                rows.add(new ImageAdapter(LayoutInflater.from(mContext), item, mContext));
            }
            if(item.getType() == ItemCategory.VIDEO.ordinal())
            {
                rows.add(new VideoAdapter(LayoutInflater.from(mContext), item, mContext));
            }
            if(item.getType() == ItemCategory.PROFILE.ordinal())
            {
                rows.add(new ProfileAdapter(LayoutInflater.from(mContext), item, mContext));
            }
            if(item.getType() == ItemCategory.PROJECT.ordinal())
            {
                rows.add(new ProjectAdapter(LayoutInflater.from(mContext), item, mContext));
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the position itself (boxed), not the item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The row object decides the layout and binding for this position.
        return rows.get(position).getView(convertView);
    }
}
