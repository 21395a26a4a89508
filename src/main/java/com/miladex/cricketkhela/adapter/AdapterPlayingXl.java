/*
 * Shows two teams' line-ups side by side in a RecyclerView, each row pairing the elements at the
 * same index of two parallel lists. A String at an index of the first list makes that row a header
 * carrying the two team names; any other element makes it a player row, and both lists are cast to
 * the matching type at that index. setItemList supplies both lists and refreshes, and getItemCount
 * decides whether anything is shown at all.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.ScoreboardApi;
import com.miladex.cricketkhela.model.Player;

import java.util.List;

public class AdapterPlayingXl extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder to pick the
     * header or player layout.
     */
    private final int HEADER = 0;
    private final int CHILD = 1;
    /**
     * Parallel to itemList2: index i of each list fills the left and right side of row i, so both
     * must hold the same kind of element at each index.
     */
    private List<Object> itemList1;
    private List<Object> itemList2;
    private Context context;
    private LayoutInflater inflater;
    private OnClickListener clickListener;

    public AdapterPlayingXl(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEADER ?
                new HeaderView(inflater.inflate(R.layout.item_playing_xl_header, parent, false)) : new ChildView(inflater.inflate(R.layout.item_playing_xl_body, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class follows the view type, which is chosen from itemList1 alone; the
        // element at the same index in itemList2 is cast to that same type.
        if (holder instanceof HeaderView) {
            ((HeaderView) holder).bindItem((String) itemList1.get(position),
                    (String) itemList2.get(position));
        } else {
            ((ChildView) holder).bindItem((ScoreboardApi.Player) itemList1.get(position),
                    (ScoreboardApi.Player) itemList2.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Nothing is shown unless both lists exist, have equal size and hold at least two entries.
        // For example, sizes 12 and 12 give 12 rows, 12 and 11 give 0, and 1 and 1 give 0, so a
        // lone header never appears.
        if (itemList1 == null || itemList2 == null || itemList1.size() == 0 || itemList2.size() == 0 ||
                itemList1.size() == 1 || itemList2.size() == 1 || itemList1.size() != itemList2.size())
            return 0;
        Log.d("CRICKET", String.valueOf(itemList1.size()));
        return itemList1.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Only itemList1 is inspected; itemList2 is assumed to hold the same kind of element at
        // this index.
        return itemList1.get(position) instanceof String ? HEADER : CHILD;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }

    /**
     * Both lists are stored by reference; the log lines print each size, or 0 for a null list,
     * under the tag CRICKET.
     */
    public void setItemList(List<Object> itemList1, List<Object> itemList2) {
        this.itemList1 = itemList1;
        this.itemList2 = itemList2;
        Log.d("CRICKET", this.itemList1 == null ? "0" : String.valueOf(this.itemList1.size()));
        Log.d("CRICKET", this.itemList2 == null ? "0" : String.valueOf(this.itemList2.size()));
        notifyDataSetChanged();
    }

    protected class HeaderView extends RecyclerView.ViewHolder {
        private TextView labelTeamName1, labelTeamName2;

        public HeaderView(View itemView) {
            super(itemView);
            labelTeamName1 = (TextView) itemView.findViewById(R.id.labelTeamName1);
            labelTeamName2 = (TextView) itemView.findViewById(R.id.labelTeamName2);
        }

        void bindItem(String teamName1, String teamName2) {
            labelTeamName1.setText(teamName1);
            labelTeamName2.setText(teamName2);
        }
    }

    protected class ChildView extends RecyclerView.ViewHolder {
        private TextView labelPlayerName1, labelPlayerName2;

        public ChildView(View itemView) {
            super(itemView);
            labelPlayerName1 = (TextView) itemView.findViewById(R.id.labelPlayerName1);
            labelPlayerName2 = (TextView) itemView.findViewById(R.id.labelPlayerName2);
        }

        void bindItem(ScoreboardApi.Player player1, ScoreboardApi.Player player2) {
            // Only the first-name field of each player is shown.
            labelPlayerName1.setText(player1.getFName());
            labelPlayerName2.setText(player2.getFName());
        }
    }

    /**
     * interface for callback to be invoked
     **/
    public interface OnClickListener {
        void onClick(View view, Player player);
    }
}
