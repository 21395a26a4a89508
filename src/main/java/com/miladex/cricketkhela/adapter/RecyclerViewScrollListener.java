package com.miladex.cricketkhela.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Reports the scroll direction, and asks for more items when a downward scroll shows the last
 * row of a list laid out by a LinearLayoutManager.
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy < 0) {
            onScrollUp();
        } else if (dy > 0) {
            onScrollDown();
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                onLoadMore();
            }
        }
    }

    public abstract void onScrollUp();

    public abstract void onScrollDown();

    public abstract void onLoadMore();
}
