package com.miladex.cricketkhela.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;

public class GalleryAdapter$ViewHolder1$$ViewBinder<T extends GalleryAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field name when the view is missing, and
        // castView throws when its type does not match.
        view = (View) finder.findRequiredView(source, R.id.ivGallery, "field \'ivGallery\'");
        target.ivGallery = (ImageView) finder.castView(view, R.id.ivGallery, "field \'ivGallery\'");
        view = (View) finder.findRequiredView(source, R.id.labelName, "field \'labelName\'");
        target.labelName = (TextView) finder.castView(view, R.id.labelName, "field \'labelName\'");
        view = (View) finder.findRequiredView(source, R.id.labelDate, "field \'labelDate\'");
        target.labelDate = (TextView) finder.castView(view, R.id.labelDate, "field \'labelDate\'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null, so a later bindView on this holder would throw.
        target.ivGallery = null;
        target.labelName = null;
        target.labelDate = null;
    }
}
