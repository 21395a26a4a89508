/*
 * Callback that receives a clicked row's view and the item it shows.
 */
package com.miladex.cricketkhela.adapter.v15;

import android.view.View;

public interface OnRecycleItemClickListener<T> {

    void onItemClicked(View view, T item);

}
