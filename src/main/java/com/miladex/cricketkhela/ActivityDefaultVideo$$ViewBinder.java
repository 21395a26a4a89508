/*
 * Binds the activity's videoView field to the R.id.videoView view found through the finder, which
 * requires that view to exist, and clears the field again on unbind.
 */
package com.miladex.cricketkhela;

import android.view.View;

import butterknife.ButterKnife;

public class ActivityDefaultVideo$$ViewBinder<T extends ActivityDefaultVideo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.videoView, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.videoView, "field 'videoView'");
    }

    @Override
    public void unbind(final T target) {
        target.videoView = null;
    }
}
