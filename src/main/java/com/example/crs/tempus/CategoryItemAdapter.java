/*
 * Feeds a two-level expandable list: each group row is one top-level CategoryItem, and its
 * children are the CategoryItem list stored in the map under that group's code. Every child lookup
 * goes group position, then top_category entry, then getCode(), then the sub_category list, then
 * child position. Each group's code must therefore have a map entry, or child calls hit a null
 * list and throw NullPointerException. Row views are inflated only when no recycled view is
 * offered, and then just their text is reset.
 */
package com.example.crs.tempus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryItemAdapter extends BaseExpandableListAdapter{

	private Context _context;
	private ArrayList<CategoryItem> top_category; //containing groups - Title of the category!
	/**
	 * Keyed by the parent's getCode() value; a child list's order is the order children are shown
	 * under that group.
	 */
	private HashMap<String, ArrayList<CategoryItem>> sub_category; //containing inner items associated with each group
	

	public CategoryItemAdapter(Context context, ArrayList<CategoryItem> top_category, HashMap<String, ArrayList<CategoryItem>> sub_category) {
		this._context = context;
		this.top_category = top_category;
		this.sub_category = sub_category;
	}

	@Override
	public Object getChild(int groupPosititon, int childPosititon) {
		
		return this.sub_category.get(this.top_category.get(groupPosititon).getCode())
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within their group, so the same id repeats across groups;
		// hasStableIds returns false to match.
		return childPosition;
	}

	@SuppressLint({ "InflateParams", "DefaultLocale" })
	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = sub_category.get(top_category.get(groupPosition).getCode()).get(childPosition).getName();
			
		// A recycled convertView already has the child layout, because every child row uses the
		// same layout, so inflating is skipped.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.ebuy_item_sec_category, null);
		}

		TextView txtListChild = (TextView) convertView
				.findViewById(R.id.category_name_second);

		txtListChild.setText(childText);
		return convertView;
	}

	// Number of children in expandable list
	// child of specified group
	
	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws NullPointerException if the group's code has no list in the map, rather than
		// reporting zero children.
		return this.sub_category.get((this.top_category.get(groupPosition)).getCode()).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.top_category.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.top_category.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@SuppressLint({ "InflateParams", "DefaultLocale" })
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = this.top_category.get(groupPosition).getName();
		
		
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this._context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.ebuy_item_top_category, null);
		}

		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.category_name);

		lblListHeader.setText(headerTitle);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions that change when the lists change, so they cannot be reported as
		// stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
