/*
 * Shows gallery entries for matches in a RecyclerView, each row with an image, a name and a date.
 * setContent supplies the entries together with a URL prefix and refreshes the list; each row's
 * image URL is that prefix followed by the entry's image name, loaded by Picasso. ButterKnife
 * fills each holder's views when it is created, and a click on a row hands the row view and its
 * entry to the listener captured at bind time.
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
import com.miladex.cricketkhela.model.crickbuzz.gallery.MatchDetails;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder1> {
    private List<MatchDetails> matchDetailsList;
    private LayoutInflater layoutInflater;
    /**
     * Prefix placed before each entry's image name; for example, prefix "base/" with image "a.jpg"
     * loads "base/a.jpg".
     */
    private String imgUrl;
    private Context context;
    private OnRecycleItemClickListener<MatchDetails> itemClickListener;

    public GalleryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GalleryAdapter.ViewHolder1(context, layoutInflater.inflate(R.layout.item_gallery_updated_v15, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        holder.bindView(matchDetailsList.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return matchDetailsList == null ? 0 : matchDetailsList.size();
    }

    /**
     * List and prefix are set together so every row is bound with the prefix that belongs to its
     * data.
     */
    public void setContent(List<MatchDetails> matchDetailsList, String imgUrl) {
        this.matchDetailsList = matchDetailsList;
        this.imgUrl = imgUrl;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list: rows already bound keep the listener captured at their last bind
     * until they are bound again.
     */
    public void setItemClickListener(OnRecycleItemClickListener<MatchDetails> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    protected class ViewHolder1 extends RecyclerView.ViewHolder {
        @Bind(R.id.ivGallery)
        ImageView ivGallery;
        @Bind(R.id.labelName)
        TextView labelName;
        @Bind(R.id.labelDate)
        TextView labelDate;
        private Context context;

        public ViewHolder1(Context context, View itemView) {
            super(itemView);

            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final MatchDetails matchDetails, final OnRecycleItemClickListener<MatchDetails> itemClickListener) {
            // Plain string concatenation with no separator added, so the prefix must end exactly
            // where the image name begins.
            Picasso.with(context).load(imgUrl + matchDetails.getImg()).into(ivGallery);
            labelName.setText(matchDetails.getName());
            labelDate.setText(matchDetails.getDt());

            // Replaced on every bind so a recycled row reports the entry it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, clicks do nothing.
                    if (itemClickListener != null)
                        itemClickListener.onItemClicked(itemView, matchDetails);
                }
            });
        }
    }
}
