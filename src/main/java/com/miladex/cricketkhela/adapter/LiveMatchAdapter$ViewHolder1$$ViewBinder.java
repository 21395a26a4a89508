/*
 * Binds the ten views of a LiveMatchAdapter row holder: two flag images and eight text fields for
 * team names, runs, overs, venue and status. bind looks up each id in source as a required view,
 * casts it to the field's type and stores it on the target, and unbind clears all ten fields back
 * to null.
 */
package com.miladex.cricketkhela.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;

public class LiveMatchAdapter$ViewHolder1$$ViewBinder<T extends com.miladex.cricketkhela.adapter.LiveMatchAdapter.ViewHolder1>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines repeats one step: find the view by id, failing with the field name in the
    // message if it is absent, then cast it and assign it.
    view = finder.findRequiredView(source, R.id.ivTeam1, "field 'ivTeam1'");
    target.ivTeam1 = finder.castView(view, R.id.ivTeam1, "field 'ivTeam1'");
    view = finder.findRequiredView(source, R.id.ivTeam2, "field 'ivTeam2'");
    target.ivTeam2 = finder.castView(view, R.id.ivTeam2, "field 'ivTeam2'");
    view = finder.findRequiredView(source, R.id.tvTeam1, "field 'tvTeam1'");
    target.tvTeam1 = finder.castView(view, R.id.tvTeam1, "field 'tvTeam1'");
    view = finder.findRequiredView(source, R.id.tvTeam1Run, "field 'tvTeam1Run'");
    target.tvTeam1Run = finder.castView(view, R.id.tvTeam1Run, "field 'tvTeam1Run'");
    view = finder.findRequiredView(source, R.id.tvTeam1Over, "field 'tvTeam1Over'");
    target.tvTeam1Over = finder.castView(view, R.id.tvTeam1Over, "field 'tvTeam1Over'");
    view = finder.findRequiredView(source, R.id.tvTeam2, "field 'tvTeam2'");
    target.tvTeam2 = finder.castView(view, R.id.tvTeam2, "field 'tvTeam2'");
    view = finder.findRequiredView(source, R.id.tvTeam2Run, "field 'tvTeam2Run'");
    target.tvTeam2Run = finder.castView(view, R.id.tvTeam2Run, "field 'tvTeam2Run'");
    view = finder.findRequiredView(source, R.id.tvTeam2Over, "field 'tvTeam2Over'");
    target.tvTeam2Over = finder.castView(view, R.id.tvTeam2Over, "field 'tvTeam2Over'");
    view = finder.findRequiredView(source, R.id.tvVenue, "field 'tvVenue'");
    target.tvVenue = finder.castView(view, R.id.tvVenue, "field 'tvVenue'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
  }

  /**
   * After unbind the holder keeps none of the row's views, so any later use of these fields sees
   * null.
   */
  @Override public void unbind(T target) {
    target.ivTeam1 = null;
    target.ivTeam2 = null;
    target.tvTeam1 = null;
    target.tvTeam1Run = null;
    target.tvTeam1Over = null;
    target.tvTeam2 = null;
    target.tvTeam2Run = null;
    target.tvTeam2Over = null;
    target.tvVenue = null;
    target.tvStatus = null;
  }
}
