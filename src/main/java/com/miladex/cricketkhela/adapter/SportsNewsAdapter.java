/*
 * Feeds a news list, with ad entries mixed in, into a paging adapter base that supplies itemList,
 * layoutInflater, layoutId and context. It fills the base's item hooks. Each bind loads the
 * entry's picture with Picasso, shows the title and date only for non-ad entries, and attaches a
 * click handler that passes the entry and its position to the listener set through
 * setOnItemClickListener.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.model.SportsNews;
import com.squareup.picasso.Picasso;

public class SportsNewsAdapter extends LoadingMoreAdapter<SportsNews> {




    public SportsNewsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public long getYourItemId(int position) {
        // Turns the entry's own id into the long row id through Long.valueOf.
        return Long.valueOf(itemList.get(position).getId());
    }

    @Override
    public RecyclerView.ViewHolder getYourItemViewHolder(ViewGroup parent) {
        return new SportsNewsViewHolder(layoutInflater.inflate(layoutId, parent, false));
    }

    @Override
    public void bindYourViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only SportsNewsViewHolder rows are filled; any other holder passed in is left untouched.
        if (holder instanceof SportsNewsViewHolder) {
            SportsNewsViewHolder holderNews = (SportsNewsViewHolder) holder;
            SportsNews sportsNews = itemList.get(position);
            // The type match ignores case, so "AD" and "Ad" also count as ads; a null type throws
            // here.
            boolean isAd = sportsNews.getType().equalsIgnoreCase("ad");
            // Ads show the flash URL's picture instead of the article image, and fit() scales the
            // picture to the view's measured size.
            Picasso.with(context)
                    .load(isAd ? sportsNews.getFlashUrl() : sportsNews.getImage())
                    .fit()
                    .into(holderNews.ivNewsImage);
            if (!isAd) {
                holderNews.labelNewsTitle.setVisibility(View.VISIBLE);
                holderNews.labelNewsDate.setVisibility(View.VISIBLE);
                holderNews.labelNewsTitle.setText(sportsNews.getTitle());
                holderNews.labelNewsDate.setText(sportsNews.getNewsDate());
            } else {
                // Ads carry no title or date, so both labels collapse; the non-ad branch makes
                // them visible again for recycled rows.
                holderNews.labelNewsTitle.setVisibility(View.GONE);
                holderNews.labelNewsDate.setVisibility(View.GONE);
            }
            // Rebinding the click handler on each bind keeps the captured position in step with
            // the row's current entry.
            holderNews.bind(onItemClickListener, position);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, SportsNews news, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class SportsNewsViewHolder extends RecyclerView.ViewHolder {

        ImageView ivNewsImage;
        TextView labelNewsTitle, labelNewsDate;
        RelativeLayout holderNewsDetails;

        public SportsNewsViewHolder(View itemView) {
            super(itemView);
            ivNewsImage = (ImageView) itemView.findViewById(R.id.ivNewsIamge);
            labelNewsTitle = (TextView) itemView.findViewById(R.id.labelNewsTitle);
            labelNewsDate = (TextView) itemView.findViewById(R.id.labelNewsDate);
            holderNewsDetails = (RelativeLayout) itemView.findViewById(R.id.holderNewsDetails);
        }

        /**
         * Only the details area reacts to clicks, yet the listener receives the whole row view.
         */
        public void bind(final OnItemClickListener onItemClickListener, final int position) {
            holderNewsDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(itemView, itemList.get(position), position);
                }
            });
        }
    }
}
