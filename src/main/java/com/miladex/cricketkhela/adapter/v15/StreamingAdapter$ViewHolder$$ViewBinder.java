/*
 * Wires the title and description labels of a StreamingAdapter.ViewHolder to the views with those
 * ids in source, and nulls both on unbind; either id missing from the layout makes bind fail.
 */
package com.miladex.cricketkhela.adapter.v15;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;

public class StreamingAdapter$ViewHolder$$ViewBinder<T extends StreamingAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tvStreamingTitle, "field 'tvStreamingTitle'");
        target.tvStreamingTitle = finder.castView(view, R.id.tvStreamingTitle, "field 'tvStreamingTitle'");
        view = finder.findRequiredView(source, R.id.tvStreamingDesc, "field 'tvStreamingDesc'");
        target.tvStreamingDesc = finder.castView(view, R.id.tvStreamingDesc, "field 'tvStreamingDesc'");
    }

    @Override
    public void unbind(T target) {
        // The content image is not handled here, because bindView looks it up itself on each bind.
        target.tvStreamingTitle = null;
        target.tvStreamingDesc = null;
    }
}
