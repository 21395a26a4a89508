/*
 * Binds the two views of a GalleryEventAdapter row holder: bind finds each id in source as a
 * required view, casts it to the field's type and stores it on the target, and unbind sets both
 * fields back to null.
 */
package com.miladex.cricketkhela.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;

public class GalleryEventAdapter$ViewHolder1$$ViewBinder<T extends com.miladex.cricketkhela.adapter.GalleryEventAdapter.ViewHolder1>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivEvent, "field 'ivEvent'");
    target.ivEvent = finder.castView(view, R.id.ivEvent, "field 'ivEvent'");
    view = finder.findRequiredView(source, R.id.labelCap, "field 'labelCap'");
    target.labelCap = finder.castView(view, R.id.labelCap, "field 'labelCap'");
  }

  @Override public void unbind(T target) {
    target.ivEvent = null;
    target.labelCap = null;
  }
}
