/*
 * Binds GalleryAdapter.ViewHolder1's three view fields through ButterKnife: bind looks up the
 * gallery image, the name label and the date label by id in the source via the given Finder and
 * casts each to its field type, and unbind clears all three back to null. Each lookup carries the
 * field's name so a missing view can be reported against it.
 */
package com.miladex.cricketkhela.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;

public class GalleryAdapter$ViewHolder1$$ViewBinder<T extends GalleryAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ivGallery, "field 'ivGallery'");
        // castView converts the found view to the type of the field it is assigned to.
        target.ivGallery = finder.castView(view, R.id.ivGallery, "field 'ivGallery'");
        view = finder.findRequiredView(source, R.id.labelName, "field 'labelName'");
        target.labelName = finder.castView(view, R.id.labelName, "field 'labelName'");
        view = finder.findRequiredView(source, R.id.labelDate, "field 'labelDate'");
        target.labelDate = finder.castView(view, R.id.labelDate, "field 'labelDate'");
    }

    @Override
    public void unbind(T target) {
        target.ivGallery = null;
        target.labelName = null;
        target.labelDate = null;
    }
}
