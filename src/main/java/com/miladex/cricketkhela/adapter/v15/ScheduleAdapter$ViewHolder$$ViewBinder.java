/*
 * Wires the nine labels and flag images of a ScheduleAdapter.ViewHolder to views found by id in
 * source, casting each one to the field's declared type, and nulls all nine on unbind.
 */
package com.miladex.cricketkhela.adapter.v15;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;

public class ScheduleAdapter$ViewHolder$$ViewBinder<T extends ScheduleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id stops the bind with an error naming the field given in the last argument,
        // so the layout must contain all nine views.
        view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tvYear, "field 'tvYear'");
        target.tvYear = finder.castView(view, R.id.tvYear, "field 'tvYear'");
        view = finder.findRequiredView(source, R.id.tvDay, "field 'tvDay'");
        target.tvDay = finder.castView(view, R.id.tvDay, "field 'tvDay'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvTeam1, "field 'tvTeam1'");
        target.tvTeam1 = finder.castView(view, R.id.tvTeam1, "field 'tvTeam1'");
        view = finder.findRequiredView(source, R.id.tvTeam2, "field 'tvTeam2'");
        target.tvTeam2 = finder.castView(view, R.id.tvTeam2, "field 'tvTeam2'");
        // The flag fields are ImageViews, so castView targets ImageView here rather than TextView,
        // and the layout's view with this id must be one.
        view = finder.findRequiredView(source, R.id.ivTeam1Flag, "field 'ivTeam1Flag'");
        target.ivTeam1Flag = finder.castView(view, R.id.ivTeam1Flag, "field 'ivTeam1Flag'");
        view = finder.findRequiredView(source, R.id.ivTeam2Flag, "field 'ivTeam2Flag'");
        target.ivTeam2Flag = finder.castView(view, R.id.ivTeam2Flag, "field 'ivTeam2Flag'");
        view = finder.findRequiredView(source, R.id.tvVenue, "field 'tvVenue'");
        target.tvVenue = finder.castView(view, R.id.tvVenue, "field 'tvVenue'");
    }

    @Override
    public void unbind(T target) {
        // Afterwards the holder keeps no view references, and bindView would throw until bind runs
        // again.
        target.tvDate = null;
        target.tvYear = null;
        target.tvDay = null;
        target.tvTime = null;
        target.tvTeam1 = null;
        target.tvTeam2 = null;
        target.ivTeam1Flag = null;
        target.ivTeam2Flag = null;
        target.tvVenue = null;
    }
}
