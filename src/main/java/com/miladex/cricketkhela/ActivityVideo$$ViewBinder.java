/*
 * Binds ActivityVideo's youTubePlayerView field to the youtubePlayerView view through ButterKnife,
 * and requires that view to exist; unbind sets the field back to null.
 */
package com.miladex.cricketkhela;

import android.view.View;

import butterknife.ButterKnife;

public class ActivityVideo$$ViewBinder<T extends ActivityVideo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.youtubePlayerView, "field 'youTubePlayerView'");
    target.youTubePlayerView = finder.castView(view, R.id.youtubePlayerView, "field 'youTubePlayerView'");
  }

  @Override public void unbind(T target) {
    target.youTubePlayerView = null;
  }
}
