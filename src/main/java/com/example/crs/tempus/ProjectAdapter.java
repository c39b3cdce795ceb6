/*
 * Renders a single ProjectItem into a project row view and implements ItemInterface, so a caller
 * can hold one adapter per item and ask it for a view and a view type. getView either inflates the
 * row and caches its child views in a ViewHolder tag, or reuses a recycled row through that tag.
 * It then sets the font, image and text, and hides any writer line whose value is empty.
 */
package com.example.crs.tempus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class ProjectAdapter implements ItemInterface {

	private Context mContext;
	private final ItemType item;
	private LayoutInflater inflater;
	
	/**
	 * The item must be a ProjectItem, because getView casts it.
	 */
	public ProjectAdapter(LayoutInflater inflater,ItemType item,Context context) {
		
		this.item = item;
		this.inflater = inflater;
		this.mContext=context;		
	}

	@Override
	public View getView(View convertView) {
		
		ViewHolder holder = null;

		// A new row looks up its child views once; later recycled rows read them back from the
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.project_row, null);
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
			// A recycled row may have had these lines hidden for an earlier item, so they are
			// shown again before the empty checks below.
			holder.screenwriter.setVisibility(View.VISIBLE);
			holder.directors.setVisibility(View.VISIBLE);
			holder.scriptwriter.setVisibility(View.VISIBLE);
		}
		// The font is loaded from assets on every call, including calls for recycled rows.
		Typeface typeFace=Typeface.createFromAsset(mContext.getAssets(),"fonts/Lato-Regular.ttf");

        holder.category.setTypeface(typeFace);
        holder.title.setTypeface(typeFace);
        holder.time.setTypeface(typeFace);
        holder.directors.setTypeface(typeFace);
        holder.screenwriter.setTypeface(typeFace);
        holder.scriptwriter.setTypeface(typeFace);
 
		ProjectItem projectItem = (ProjectItem) item;
		UrlImageViewHelper.setUrlDrawable(holder.image, projectItem.getImageurl(), R.drawable.loading);
		// Joins title and time with three spaces, so "Alpha" and "20:00" give "Alpha   20:00".
		String tit = projectItem.getTittle()+"   "+projectItem.getTime();
		holder.title.setText(tit);
		holder.category.setText(projectItem.getItemType());
		holder.directors.setText(projectItem.getDirectors());
		holder.time.setText(projectItem.getTime());
		
		holder.screenwriter.setText(projectItem.getScreenwriter());
		holder.scriptwriter.setText(projectItem.getScriptwriter());
		
		// An empty string hides the line. getDirectors, getScreenwriter and getScriptwriter must
		// return non-null here, since a null would throw on equalsIgnoreCase.
		if(projectItem.getDirectors().equalsIgnoreCase(""))
		{
			holder.directors.setVisibility(View.GONE);
		}
		if(projectItem.getScreenwriter().equalsIgnoreCase(""))
		{
			holder.screenwriter.setVisibility(View.GONE);
		}
		if(projectItem.getScriptwriter().equalsIgnoreCase(""))
		{
			holder.scriptwriter.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public int getViewType() {
		// Returns the same PROJECT ordinal that ProjectItem.getType returns.
		return ItemCategory.PROJECT.ordinal();
	}

	public class ViewHolder {
		public ImageView image;
		public TextView title;
		public TextView category;
		public TextView time,screenwriter,scriptwriter,directors;


		/**
		 * Takes directors before screenwriter, which matches the order of the findViewById calls
		 * at the call site.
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
