/*
 * Lists streams in a RecyclerView and toggles a blank-state label held outside it. getItemCount
 * doubles as the place that shows or hides that label, so every count query keeps the label in
 * line with the list. setContents and setItemClickListener both trigger a full rebind, and each
 * bind hands the row its stream plus the current listener.
 */
package com.miladex.cricketkhela.adapter.v15;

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
import com.miladex.cricketkhela.dataapi.v15.StreamingApi;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists streams and shows the given blank-state text only while there is no item.
 */
public class StreamingAdapter extends RecyclerView.Adapter<StreamingAdapter.ViewHolder> {

    private List<StreamingApi.Streaming> contents;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Passed to each holder at bind time; rows already bound keep the listener they were given
     * until they are rebound.
     */
    private OnRecycleItemClickListener<StreamingApi.Streaming> itemClickListener;

    /**
     * Supplied by the caller; only getItemCount changes its visibility.
     */
    TextView blankText;

    public StreamingAdapter(Context context, TextView blankText) {
        this.context = context;
        this.blankText = blankText;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(context, inflater.inflate(R.layout.item_streaming_updated_v15, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(contents.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        // The empty text shows again whenever the list is empty.
        if (contents == null || contents.size() == 0) {
            blankText.setVisibility(View.VISIBLE);
            return 0;
        }
        blankText.setVisibility(View.GONE);
        return contents.size();
    }

    /**
     * The list is kept by reference, so later changes to it show only after another notify call.
     */
    public void setContents(List<StreamingApi.Streaming> contents) {
        this.contents = contents;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnRecycleItemClickListener<StreamingApi.Streaming> itemClickListener) {
        this.itemClickListener = itemClickListener;
        // Rebinding all rows is what gives rows that are already visible the new listener.
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        @Bind(R.id.tvStreamingTitle)
        TextView tvStreamingTitle;
        @Bind(R.id.tvStreamingDesc)
        TextView tvStreamingDesc;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final StreamingApi.Streaming model, final OnRecycleItemClickListener<StreamingApi.Streaming> itemClickListener) {
            tvStreamingTitle.setText(model.getTitle());
            tvStreamingDesc.setText(model.getDescription());

            // The image view is found on every bind with findViewById rather than through a bound
            // field.
            final ImageView contentImage = (ImageView) itemView.findViewById(R.id.contentImage);
            // An empty image string loads nothing and clears the picture a recycled row held; a
            // null image throws here.
            if (!model.getImage().equals("")) {
                Picasso.with(context).load(model.getImage()).into(contentImage);
            } else {
                Picasso.with(context).cancelRequest(contentImage);
                contentImage.setImageDrawable(null);
            }

            // A fresh handler per bind captures this row's current model, so recycled rows report
            // the right stream.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks made before a listener is set are ignored.
                    if (itemClickListener != null)
                        itemClickListener.onItemClicked(itemView, model);
                }
            });
        }
    }
}
