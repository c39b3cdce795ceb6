/*
 * Renders one image item as a list row for ItemAdapter. getView fills an image_row layout with the
 * item's picture URL, title and type text. getViewType reports the IMAGE ordinal so the list only
 * recycles image rows into it. ViewHolder caches the three child views on the row's tag.
 */
package com.example.crs.tempus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class ImageAdapter implements ItemInterface 
{
   private Context mContext; //recieved context object
   /**
    * Must be an ImageItem at runtime, because getView casts it; any other ItemType throws
    * ClassCastException.
    */
   private final ItemType item; //item to render
   private LayoutInflater inflater; //layout inflater
   
   public ImageAdapter(LayoutInflater inflater, ItemType item,Context mContext) 
   {
       super();
       this.item = item;
       this.inflater = inflater;
       this.mContext = mContext; 
   }

   @Override //reuses the row view through a ViewHolder
   public View getView(View convertView) 
   {
       ViewHolder holder;
       if (convertView == null) 
       {
           convertView = inflater.inflate(R.layout.image_row, null);
           holder = new ViewHolder((ImageView) convertView.findViewById(R.id.news_image), (TextView) convertView.findViewById(R.id.tittle), (TextView)convertView.findViewById(R.id.category));
           convertView.setTag(holder);
       } else {
           // A recycled view is expected to carry a ViewHolder tag from this layout, which holds
           // because the list reuses views only within the same view type.
           holder = (ViewHolder) convertView.getTag();
       }
       // The font is loaded from assets on every bind, not once per row.
       Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Lato-Regular.ttf");
       holder.category.setTypeface(typeFace);
       holder.title.setTypeface(typeFace);
       ImageItem item_image = (ImageItem)item;
       // Shows R.drawable.loading until the download from the item's URL completes.
       UrlImageViewHelper.setUrlDrawable(holder.image, item_image.getImageurl(), R.drawable.loading);
       holder.title.setText(item_image.getTittle());
       // The category line shows the item's itemType string.
       holder.category.setText(item_image.getItemType());
       return convertView;
   }

   @Override
   public int getViewType() {
       return (ItemCategory.IMAGE.ordinal());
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
