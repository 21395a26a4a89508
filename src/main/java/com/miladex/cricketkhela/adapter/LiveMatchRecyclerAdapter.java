/*
 * Lists LiveMatch entries, one row per match with both team names and two score lines per team.
 * The holder finds its views by id once when it is created, and bindView fills them and attaches a
 * click handler to the holderLive layout. Clicks are passed on through the nested
 * OnItemClickListener interface with the row view, the match and its position.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.model.LiveMatch;

import java.util.List;

public class LiveMatchRecyclerAdapter extends RecyclerView.Adapter<LiveMatchRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<LiveMatch> liveMatchList;
    private LayoutInflater layoutInflater;

    private OnItemClickListener onItemClickListener;

    public LiveMatchRecyclerAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.sports_live_item_summary, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final LiveMatch liveMatch = liveMatchList.get(position);

        holder.bindView(onItemClickListener, position, liveMatch);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setSportsLiveList is first called, shows no rows.
        return liveMatchList == null ? 0 : liveMatchList.size();
    }

    public void setSportsLiveList(List<LiveMatch> liveMatchList) {
        this.liveMatchList = liveMatchList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // No redraw happens here: the listener reaches a row only when the row is bound, so rows
        // bound earlier keep the listener they got until they are bound again.
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout holderLive;
        TextView labelTeam1, labelTeam2, labelTeam1Score, labelTeam2Score, labelTeam1Score1, labelTeam2Score1;

        public ViewHolder(View view) {
            super(view);

            holderLive = (LinearLayout) view.findViewById(R.id.holderLive);
            labelTeam1 = (TextView) view.findViewById(R.id.labelTeam1);
            labelTeam2 = (TextView) view.findViewById(R.id.labelTeam2);
            labelTeam1Score = (TextView) view.findViewById(R.id.labelTeam1Score);
            labelTeam2Score = (TextView) view.findViewById(R.id.labelTeam2Score);
            labelTeam1Score1 = (TextView) view.findViewById(R.id.labelTeam1Score1);
            labelTeam2Score1 = (TextView) view.findViewById(R.id.labelTeam2Score1);

        }

        /**
         * Takes the listener as a parameter instead of reading the adapter field, so each row uses
         * whatever listener was set when it was last bound.
         */
        public void bindView(final OnItemClickListener onItemClickListener, final int position, final LiveMatch liveMatch) {

            labelTeam1.setText(liveMatch.getTeam1().getTeamName());
            labelTeam2.setText(liveMatch.getTeam2().getTeamName());

            // A null score empties the label, so a recycled row never shows the score of the match
            // it held before.
            labelTeam1Score.setText(liveMatch.getTeam1().getScore() != null ? liveMatch.getTeam1().getScore() : "");
            labelTeam2Score.setText(liveMatch.getTeam2().getScore() != null ? liveMatch.getTeam2().getScore() : "");
            labelTeam1Score1.setText(liveMatch.getTeam1().getScore1() != null ? liveMatch.getTeam1().getScore1() : "");
            labelTeam2Score1.setText(liveMatch.getTeam2().getScore1() != null ? liveMatch.getTeam2().getScore1() : "");


            // The click is taken on holderLive rather than on the whole item view, and the handler
            // looks the match up again in liveMatchList by the position captured at bind time.
            holderLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onClick(itemView, liveMatchList.get(position), position);
                }
            });
        }
    }

    /**
     * Callback for row clicks; position is the adapter index the row had when it was bound.
     */
    public interface OnItemClickListener {
        void onClick(View view, LiveMatch liveMatch, int position);
    }
}
