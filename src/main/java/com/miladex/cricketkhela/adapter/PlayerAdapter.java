/*
 * Lists players, one row per PlayerContent showing the full name, and passes a click on a row to
 * an OnRecycleItemClickListener. setPlayerList and setItemClickListener both store their value and
 * redraw all rows, because the listener reaches a holder only through bindView. The holder binds
 * its views with ButterKnife when it is created.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.adapter.v15.OnRecycleItemClickListener;
import com.miladex.cricketkhela.dataapi.model.PlayerContent;

import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.ViewHolder1> {

    private Context context;
    private List<PlayerContent> playerList;

    private OnRecycleItemClickListener<PlayerContent> itemClickListener;

    private LayoutInflater layoutInflater;

    public PlayerAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder1 onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder1(context, layoutInflater.inflate(R.layout.item_list_player, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        holder.bindView(playerList.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setPlayerList is first called, shows no rows.
        return playerList == null ? 0 : playerList.size();
    }

    public void setPlayerList(List<PlayerContent> playerList) {
        this.playerList = playerList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnRecycleItemClickListener<PlayerContent> itemClickListener) {
        this.itemClickListener = itemClickListener;
        notifyDataSetChanged();
    }

    protected class ViewHolder1 extends RecyclerView.ViewHolder {

        @Bind(R.id.ivPlayer)
        ImageView ivPlayer;

        @Bind(R.id.labelPlayerName)
        TextView labelPlayerName;

        private Context context;

        public ViewHolder1(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final PlayerContent player, final OnRecycleItemClickListener<PlayerContent> itemClickListener) {

            // First and last names are joined with one space, so "A" and "B" give "A B"; a null
            // part shows as "null".
            labelPlayerName.setText(player.getFirstName() + " " + player.getLastName());

            // Replaced on every bind so that a recycled row reports the player it now shows; with
            // no listener set, the click is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) itemClickListener.onItemClicked(itemView, player);
                }
            });

        }
    }

}
