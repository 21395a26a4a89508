/*
 * Shows countries in a RecyclerView, each row with a flag image loaded by Picasso from the
 * country's image URL and the country's full name. Rows come from a single layout, and ButterKnife
 * fills each ViewHolder1's view fields when the holder is created. setCountryList and
 * setItemClickListener both store their value and refresh all rows; a click on a row passes the
 * row view and its country to the listener captured when that row was bound.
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
import com.miladex.cricketkhela.dataapi.model.CountryBasicInfo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder1> {
    private List<CountryBasicInfo> countryList;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Read when a row is bound, not when it is clicked, which is why setting it refreshes every
     * row.
     */
    private OnRecycleItemClickListener<CountryBasicInfo> itemClickListener;

    public CountryAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is handed on so the holder can give it to Picasso.
        return new CountryAdapter.ViewHolder1(context, layoutInflater.inflate(R.layout.item_list_country, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        holder.bindView(countryList.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return countryList == null ? 0 : countryList.size();
    }

    public void setCountryList(List<CountryBasicInfo> countryList) {
        this.countryList = countryList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnRecycleItemClickListener<CountryBasicInfo> itemClickListener) {
        this.itemClickListener = itemClickListener;
        notifyDataSetChanged();
    }

    protected class ViewHolder1 extends RecyclerView.ViewHolder {
        @Bind(R.id.ivCountryFlag)
        ImageView ivCountryFlag;
        @Bind(R.id.labelCountryName)
        TextView labelCountryName;

        private Context context;

        public ViewHolder1(Context context, View itemView) {
            super(itemView);

            this.context = context;
            // Fills the @Bind fields from itemView; this must happen before bindView uses them.
            ButterKnife.bind(this, itemView);
        }

        public void bindView(CountryBasicInfo country, final OnRecycleItemClickListener<CountryBasicInfo> itemClickListener) {
            labelCountryName.setText(country.getFullName());
            Picasso.with(context).load(country.getImageUrl()).into(ivCountryFlag);

            // A new click handler replaces the old one on each bind, so a recycled row reports the
            // country it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, clicks do nothing.
                    if (itemClickListener != null)
                        itemClickListener.onItemClicked(itemView, country);
                }
            });
        }


    }
}
