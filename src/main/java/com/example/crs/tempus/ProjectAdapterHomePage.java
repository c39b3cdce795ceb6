/*
 * Feeds a ListView from a list of ProjectItem and draws each item into the same project row layout
 * as ProjectAdapter. getView reuses recycled rows through a ViewHolder tag and restores visibility
 * that an earlier item may have turned off. It then binds the font, image, title with time, type
 * and the three writer lines, hiding any line that is empty.
 */
package com.example.crs.tempus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;

public class ProjectAdapterHomePage extends BaseAdapter {

	private ArrayList<ProjectItem> data;
	private LayoutInflater layoutInflater;
	private Context context;
	
	public ProjectAdapterHomePage(Context context, ArrayList<ProjectItem> objects) {
		// Keeps the caller's list itself rather than a copy, so later changes to that list show up
		// on the next getCount or getView call.
		data = objects;
		layoutInflater = LayoutInflater.from(context);
		this.context=context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	@SuppressLint({ "DefaultLocale", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// convertView is null when the list has no row to recycle; the row is then inflated and
		// its child views are cached once in the tag.
		if (convertView == null) {

			convertView = layoutInflater.inflate(R.layout.project_row, null);
			holder = new ViewHolder(
					(ImageView) convertView.findViewById(R.id.news_image),
					(TextView) convertView.findViewById(R.id.tittle),
					(TextView) convertView.findViewById(R.id.category),	
					(TextView) convertView.findViewById(R.id.time),
					(TextView) convertView.findViewById(R.id.directors),
					(TextView) convertView.findViewById(R.id.screenwriter),
					(TextView) convertView.findViewById(R.id.scriptwriters)
				);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			// A recycled row may still have lines hidden for its previous item, so all three are
			// made visible before the empty checks below.
			holder.screenwriter.setVisibility(View.VISIBLE);
			holder.directors.setVisibility(View.VISIBLE);
			holder.scriptwriter.setVisibility(View.VISIBLE);
		}
		// The font is loaded from assets on every call.
		Typeface typeFace=Typeface.createFromAsset(context.getAssets(),"fonts/Lato-Regular.ttf");

        holder.category.setTypeface(typeFace);
        holder.title.setTypeface(typeFace);
        holder.time.setTypeface(typeFace);
        holder.directors.setTypeface(typeFace);
        holder.screenwriter.setTypeface(typeFace);
        holder.scriptwriter.setTypeface(typeFace);
 
		// Each data.get(position) returns the same item, and every binding below reads from it.
		UrlImageViewHelper.setUrlDrawable(holder.image, data.get(position).getImageurl(), R.drawable.loading);
		// Title and time are joined by three spaces, so "Beta" and "19:30" give "Beta   19:30".
		String tit = data.get(position).getTittle()+"   "+data.get(position).getTime();
		holder.title.setText(tit);
		holder.category.setText(data.get(position).getItemType());
		holder.directors.setText(data.get(position).getDirectors());
		holder.time.setText(data.get(position).getTime());
		
		holder.screenwriter.setText(data.get(position).getScreenwriter());
		holder.scriptwriter.setText(data.get(position).getScriptwriter());
		
		// An empty value hides its line. These getters must return non-null, since
		// equalsIgnoreCase is called on the result.
		if(data.get(position).getDirectors().equalsIgnoreCase(""))
		{
			holder.directors.setVisibility(View.GONE);
		}
		if(data.get(position).getScreenwriter().equalsIgnoreCase(""))
		{
			holder.screenwriter.setVisibility(View.GONE);
		}
		if(data.get(position).getScriptwriter().equalsIgnoreCase(""))
		{
			holder.scriptwriter.setVisibility(View.GONE);
		}

		return convertView;
	}


	public class ViewHolder {
		public ImageView image;
		public TextView title;
		public TextView category;
		public TextView time,screenwriter,scriptwriter,directors;


		/**
		 * Takes directors before screenwriter, which matches the order of the findViewById calls
		 * in getView.
		 */
		public ViewHolder(ImageView imagePhoto, TextView title,TextView category, TextView time,TextView directors, TextView screenwriter, TextView scriptwriter) {
			

			this.image = imagePhoto;
			this.title = title;
			this.category = category;
			this.time = time;
			this.screenwriter = screenwriter;
			this.scriptwriter = scriptwriter;
			this.directors = directors;

		}
	}


}
