/*
 * Abstract base for paged RecyclerView lists that puts a loading row after the items. Subclasses
 * supply the item holder, its binding and its ids. This class adds one extra last position,
 * inflates the loading_more layout for it and shows or hides its progress bar according to the
 * showLoader flag. Items are replaced with setItemList or appended with addItemList and addItem,
 * and each of these redraws the list.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miladex.cricketkhela.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadingMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int VIEWTYPE_ITEM = 1;
    public final int VIEWTYPE_LOADER = 2;

    protected List<T> itemList;
    protected int layoutId;
    protected Context context;

    protected LayoutInflater layoutInflater;

    public final int VIEWTYPE_AD = 3;

    /**
     * Read only when the loader row is bound; showLoading does not redraw, so a change appears
     * when that row is next bound.
     */
    protected boolean showLoader = true;

    public LoadingMoreAdapter(Context context, int layoutId) {

        if (context == null)
            throw new IllegalArgumentException("Context couldn't be null");

        this.context = context;
        this.layoutId = layoutId;

        this.layoutInflater = LayoutInflater.from(context);
        // Starts empty rather than null, so addItem and addItemList work before setItemList is
        // called.
        this.itemList = new ArrayList<T>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder result;
        if (viewType == VIEWTYPE_LOADER) {
            View view = layoutInflater.inflate(R.layout.loading_more, parent, false);
            result = new LoaderViewHolder(view);
        } else if (viewType == VIEWTYPE_ITEM) {
            result = getYourItemViewHolder(parent);
        } else {
            throw new IllegalArgumentException("Invalid ViewType: " + viewType);
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoaderViewHolder) {
            LoaderViewHolder loaderViewHolder = (LoaderViewHolder) holder;

            if (showLoader) loaderViewHolder.progressBar.setVisibility(View.VISIBLE);
            else loaderViewHolder.progressBar.setVisibility(View.GONE);


        } else {
            bindYourViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not a lone loader; otherwise one row is added, so 3
        // items give 4 rows with the loader at position 3.
        if (itemList == null || itemList.size() == 0) {
            return 0;
        }
        return itemList.size() + 1;
    }


    @Override
    public long getItemId(int position) {
        if (position == 0 || position != getItemCount() - 1) {
            return getYourItemId(position);
        }

        return -1; // Special Id for the LoaderViewHolder. When we get -1, we know we have a loader
    }

    @Override
    public int getItemViewType(int position) {
        // The count is either 0 or at least 2, so position 0 is never the last row and only the
        // last position is the loader; items keep their list index as their position.
        if (position == 0 || position != getItemCount() - 1) {
            return VIEWTYPE_ITEM;
        }

        return VIEWTYPE_LOADER;
    }

    public abstract RecyclerView.ViewHolder getYourItemViewHolder(ViewGroup parent);

    public abstract void bindYourViewHolder(RecyclerView.ViewHolder holder, int position);

    public abstract long getYourItemId(int position);

    public void showLoading(boolean status) {
        showLoader = status;
    }

    public void setItemList(List<T> itemList) {
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    public void addItemList(List<T> itemList) {
        Log.i("TAG", "" + itemList.size());
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        itemList.add(item);
        notifyDataSetChanged();
    }


}
