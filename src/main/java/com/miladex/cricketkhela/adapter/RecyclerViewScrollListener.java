package com.miladex.cricketkhela.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Reports the scroll direction, and asks for more items once each time a downward scroll brings
 * the last row of a list laid out by a LinearLayoutManager into view.
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    private boolean lastRowShown;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        boolean lastRowWasShown = lastRowShown;
        lastRowShown = layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1;
        if (dy < 0) {
            onScrollUp();
        } else if (dy > 0) {
            onScrollDown();
            if (lastRowShown && !lastRowWasShown) {
                onLoadMore();
            }
        }
    }

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    public abstract void onLoadMore();
}
