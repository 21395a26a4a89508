/*
 * Wraps one loading row's view and finds its progressBar once at construction, exposing it as a
 * public field to the adapter that binds that row.
 */
package com.miladex.cricketkhela.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.miladex.cricketkhela.R;

/**
 * The loading_more row that LoadingMoreAdapter shows after its items.
 */
public class LoaderViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public LoaderViewHolder(View itemView) {
        super(itemView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
    }
}
