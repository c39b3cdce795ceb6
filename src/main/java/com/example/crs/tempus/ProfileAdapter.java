/*
 * Renders one profile item as a list row for ItemAdapter. getView fills profile_row with the
 * profile's picture URL, name and title text. getViewType reports the PROFILE ordinal so recycled
 * views come only from profile rows. ViewHolder caches the three child views on the row's tag so
 * reuse skips the view lookups.
 */
package com.example.crs.tempus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class ProfileAdapter implements ItemInterface
{
    private Context mContext; //recieved context object
    /**
     * Must be a ProfileItem at runtime, because getView casts it; any other ItemType throws
     * ClassCastException.
     */
    private final ItemType item; //item to render
    private LayoutInflater inflater; //layout inflater

    public ProfileAdapter(LayoutInflater inflater, ItemType item,Context mContext)
    {
        super();
        this.item = item;
        this.inflater = inflater;
        this.mContext = mContext;
    }


    @Override //reuses the row view through a ViewHolder
    public View getView(View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.profile_row, null);
            // Looks up the news_image, tittle and category views inside profile_row.
            holder = new ViewHolder((ImageView) convertView.findViewById(R.id.news_image), (TextView) convertView.findViewById(R.id.tittle), (TextView)convertView.findViewById(R.id.category));
            convertView.setTag(holder);
        } else {
            // A recycled view is expected to carry this class's ViewHolder tag, which holds
            // because the list reuses views only within the PROFILE type.
            holder = (ViewHolder) convertView.getTag();
        }
        // The font is loaded from assets on every bind, not once per row.
        Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Lato-Regular.ttf");
        holder.category.setTypeface(typeFace);
        holder.title.setTypeface(typeFace);
        ProfileItem profileItem = (ProfileItem)item;
        UrlImageViewHelper.setUrlDrawable(holder.image, profileItem.getImageurl(), R.drawable.loading);
        // The title view shows the person's name, and the category view shows the profile's title
        // text.
        holder.title.setText(profileItem.getName());
        holder.category.setText(profileItem.getTittle());
        return convertView;
    }

    @Override
    public int getViewType() {
        return (ItemCategory.PROFILE.ordinal());
    }


    public class ViewHolder
    {
        public ImageView image;
        public TextView title;
        public TextView category;
        public ViewHolder(ImageView imagePhoto, TextView title, TextView detail)
        {
            this.image = imagePhoto;
            this.title = title;
            this.category = detail;
        }

    }
}
