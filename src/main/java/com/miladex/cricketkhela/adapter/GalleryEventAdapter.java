/*
 * Shows a gallery as a RecyclerView list, one row per ImageDetails with an image and its caption.
 * setContent stores the list and the base URL together and redraws all rows. Each row's image
 * address is the base URL followed by the item's own URL, loaded by Picasso and sized to fit the
 * ImageView. The inner holders read baseUrl and context straight from the adapter instance.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.adapter.v15.OnRecycleItemClickListener;
import com.miladex.cricketkhela.model.crickbuzz.gallery.ImageDetails;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryEventAdapter extends RecyclerView.Adapter<GalleryEventAdapter.ViewHolder1> {

    private Context context;
    private List<ImageDetails> imageDetailsList;

    private LayoutInflater layoutInflater;
    private String baseUrl;

    public GalleryEventAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder1 onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder1(context, layoutInflater.inflate(R.layout.item_gallery_event_updated_v15, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        holder.bindView(imageDetailsList.get(position), null);
    }

    @Override
    public int getItemCount() {
        // Before setContent is first called the list is null, so the adapter reports no rows
        // instead of failing.
        return imageDetailsList == null ? 0 : imageDetailsList.size();
    }

    public void setContent(List<ImageDetails> imageDetailsList, String baseUrl) {
        this.imageDetailsList = imageDetailsList;
        this.baseUrl = baseUrl;
        // Rebinds every row, and because the base URL was stored first, each rebind builds its
        // address from the new one.
        notifyDataSetChanged();
    }


    protected class ViewHolder1 extends RecyclerView.ViewHolder {

        @Bind(R.id.ivEvent)
        ImageView ivEvent;

        @Bind(R.id.labelCap)
        TextView labelCap;

        protected Context context;

        public ViewHolder1(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final ImageDetails imageDetails, final OnRecycleItemClickListener<ImageDetails> itemClickListener) {

            // The address is plain concatenation, so baseUrl must carry any separator: base "img/"
            // and url "a.jpg" give "img/a.jpg". fit() waits for the ImageView's measured size and
            // scales the image to it.
            Picasso.with(context)
                    .load(baseUrl + imageDetails.getUrl())
                    .fit()
                    .into(ivEvent);

            labelCap.setText(imageDetails.getCap());

        }
    }

    protected class ViewHolder {
        ImageView ivEvent;
        TextView labelCap;

        ViewHolder(View view) {
            ivEvent = (ImageView) view.findViewById(R.id.ivEvent);
            labelCap = (TextView) view.findViewById(R.id.labelCap);
        }

        void bindItem(ImageDetails imageDetails) {

            Picasso.with(context)
                    .load(baseUrl + imageDetails.getUrl())
                    .fit()
                    .into(ivEvent);

            labelCap.setText(imageDetails.getCap());

        }

    }

}
