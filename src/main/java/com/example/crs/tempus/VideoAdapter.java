/*
 * Renders one video entry as a list row. getView inflates video_row only when no view is given for
 * reuse, and caches its image and two text views in a ViewHolder stored as the view's tag. It then
 * fills the row from the wrapped item, which must be a VideoItem because getView casts it.
 * getViewType reports the VIDEO category ordinal so video rows can be told apart from other row
 * types.
 */
package com.example.crs.tempus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

public class VideoAdapter implements ItemInterface {

    private final ItemType item;
    private Context mContext;
    private LayoutInflater inflater;

    public VideoAdapter(LayoutInflater inflater, ItemType item, Context context) {
        this.item = item;
        this.inflater = inflater;
        mContext = context;
    }

    @Override
    public int getViewType() {
        // Same ordinal that VideoItem.getType returns, so the row's view type and the item's type
        // agree.
        return ItemCategory.VIDEO.ordinal();
    }


    @Override
    public View getView(View convertView) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse; otherwise the tag set below already
        // holds the holder, so the lookups by id are skipped.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.video_row, null);
            holder = new ViewHolder((ImageView) convertView.findViewById(R.id.news_image),
                    (TextView) convertView.findViewById(R.id.tittle),
                    (TextView) convertView.findViewById(R.id.category));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The typeface is created from the asset on every call, for new and reused rows alike.
        Typeface  typeFace=Typeface.createFromAsset(mContext.getAssets(),"fonts/Lato-Regular.ttf");
        holder.category.setTypeface(typeFace);
        holder.title.setTypeface(typeFace);
              //  ImageView of the main new Image
        VideoItem i=(VideoItem) item;
        // The helper fetches the image from the item's URL into the row's image view.
        UrlImageViewHelper.setUrlDrawable(holder.image,i.getImageurl());
        holder.title.setText(i.getTittle());
        holder.category.setText(i.getItemType());
        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView category;
        public ViewHolder(ImageView imagePhoto, TextView title, TextView category) {
            this.image = imagePhoto;
            this.title = title;
            this.category=category;
        }
    }
}
