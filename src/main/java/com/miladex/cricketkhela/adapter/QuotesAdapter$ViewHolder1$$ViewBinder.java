/*
 * Wires the comment and context labels of a QuotesAdapter.ViewHolder1 to the views with those ids
 * inside source, and clears both fields on unbind. findRequiredView fails at bind time if the
 * layout lacks either id.
 */
package com.miladex.cricketkhela.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;

public class QuotesAdapter$ViewHolder1$$ViewBinder<T extends QuotesAdapter.ViewHolder1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.labelComment, "field 'labelComment'");
        target.labelComment = finder.castView(view, R.id.labelComment, "field 'labelComment'");
        view = finder.findRequiredView(source, R.id.labelContext, "field 'labelContext'");
        target.labelContext = finder.castView(view, R.id.labelContext, "field 'labelContext'");
    }

    @Override
    public void unbind(T target) {
        // After this, the holder's bindView would throw until bind runs again.
        target.labelComment = null;
        target.labelContext = null;
    }
}
