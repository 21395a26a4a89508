/*
 * Wires the five ranking labels of a RankingDataAdapter.ViewHolder1 to the views with matching ids
 * in source, using one findRequiredView and castView pair per field, and nulls them all on unbind.
 * A layout missing any of the five ids makes bind fail instead of leaving a label null.
 */
package com.miladex.cricketkhela.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;

public class RankingDataAdapter$ViewHolder1$$ViewBinder<T extends RankingDataAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The last argument names the field in the error raised when the id is absent or its view
        // cannot be cast to the field's type.
        view = finder.findRequiredView(source, R.id.labelRankId, "field 'labelRankId'");
        target.labelRankId = finder.castView(view, R.id.labelRankId, "field 'labelRankId'");
        view = finder.findRequiredView(source, R.id.labelName, "field 'labelName'");
        target.labelName = finder.castView(view, R.id.labelName, "field 'labelName'");
        view = finder.findRequiredView(source, R.id.labelMatches, "field 'labelMatches'");
        target.labelMatches = finder.castView(view, R.id.labelMatches, "field 'labelMatches'");
        view = finder.findRequiredView(source, R.id.labelPoints, "field 'labelPoints'");
        target.labelPoints = finder.castView(view, R.id.labelPoints, "field 'labelPoints'");
        view = finder.findRequiredView(source, R.id.labelRating, "field 'labelRating'");
        target.labelRating = finder.castView(view, R.id.labelRating, "field 'labelRating'");
    }

    @Override
    public void unbind(T target) {
        // Drops every view reference, so the holder no longer refers to the row's views.
        target.labelRankId = null;
        target.labelName = null;
        target.labelMatches = null;
        target.labelPoints = null;
        target.labelRating = null;
    }
}
