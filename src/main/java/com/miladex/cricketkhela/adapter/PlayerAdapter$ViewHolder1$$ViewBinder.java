/*
 * Binds the two views of a PlayerAdapter row holder: bind finds the player image and name views by
 * id in source as required views, casts them and stores them on the target, and unbind sets both
 * fields back to null.
 */
package com.miladex.cricketkhela.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;

public class PlayerAdapter$ViewHolder1$$ViewBinder<T extends com.miladex.cricketkhela.adapter.PlayerAdapter.ViewHolder1>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivPlayer, "field 'ivPlayer'");
    target.ivPlayer = finder.castView(view, R.id.ivPlayer, "field 'ivPlayer'");
    view = finder.findRequiredView(source, R.id.labelPlayerName, "field 'labelPlayerName'");
    target.labelPlayerName = finder.castView(view, R.id.labelPlayerName, "field 'labelPlayerName'");
  }

  @Override public void unbind(T target) {
    target.ivPlayer = null;
    target.labelPlayerName = null;
  }
}
