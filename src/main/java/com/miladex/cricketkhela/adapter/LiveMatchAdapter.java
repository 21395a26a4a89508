/*
 * Lists current cricket matches, one row per CurrentMatch with two team flags, names, scores and
 * overs, plus a status line and a line giving match, city and start. setItemList and
 * setItemClickListener both store their value and redraw all rows, because the listener is handed
 * to each holder only at bind time. bindView first clears every text view, then fills them from
 * the match header, from the bowling and batting teams (or team1 and team2 when those are null)
 * and from the miniscore.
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
import com.miladex.cricketkhela.dataapi.crickbuzzapi.CurrentMatch;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LiveMatchAdapter extends RecyclerView.Adapter<LiveMatchAdapter.ViewHolder1> {
    private Context context;
    private List<CurrentMatch> liveMatchList;

    private OnRecycleItemClickListener<CurrentMatch> itemClickListener;

    private LayoutInflater layoutInflater;

    public LiveMatchAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder1(context, layoutInflater.inflate(R.layout.item_match_summary_updated_v15, parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        holder.bindView(liveMatchList.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setItemList is first called, shows no rows.
        return liveMatchList == null ? 0 : liveMatchList.size();
    }

    public void setItemList(List<CurrentMatch> liveMatchList) {
        this.liveMatchList = liveMatchList;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnRecycleItemClickListener<CurrentMatch> listener) {
        this.itemClickListener = listener;
        // The listener reaches rows only through onBindViewHolder, so a full redraw is what gives
        // rows already on screen the new one.
        notifyDataSetChanged();
    }

    public class ViewHolder1 extends RecyclerView.ViewHolder {

        @Bind(R.id.ivTeam1)
        ImageView ivTeam1;

        @Bind(R.id.ivTeam2)
        ImageView ivTeam2;

        @Bind(R.id.tvTeam1)
        TextView tvTeam1;

        @Bind(R.id.tvTeam1Run)
        TextView tvTeam1Run;

        @Bind(R.id.tvTeam1Over)
        TextView tvTeam1Over;

        @Bind(R.id.tvTeam2)
        TextView tvTeam2;

        @Bind(R.id.tvTeam2Run)
        TextView tvTeam2Run;

        @Bind(R.id.tvTeam2Over)
        TextView tvTeam2Over;

        @Bind(R.id.tvVenue)
        TextView tvVenue;

        @Bind(R.id.tvStatus)
        TextView tvStatus;

        private Context context;

        public ViewHolder1(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final CurrentMatch currentMatch, final OnRecycleItemClickListener<CurrentMatch> itemClickListener) {

            // Every text field is emptied first because holders are recycled: when the miniscore
            // is null, the run and over views are never set below and would otherwise keep the
            // previous match's text.
            tvTeam1.setText("");
            tvTeam1Over.setText("");
            tvTeam1Run.setText("");
            tvStatus.setText("");
            tvTeam2.setText("");
            tvTeam2Over.setText("");
            tvTeam2Run.setText("");
            tvVenue.setText("");

            tvStatus.setText(currentMatch.getHeader().getStatus());
            // Built by concatenation, so mnum "M", vcity "C" and startdt "S" give "M at C, S"; a
            // null part shows as "null".
            tvVenue.setText(currentMatch.getHeader().getMnum() + " at " + currentMatch.getHeader().getVcity() + ", " + currentMatch.getHeader().getStartdt());

            // The bowling team fills the first slot and the batting team the second; when either
            // is null, that slot falls back to getTeam1 or getTeam2 and shows only the flag and
            // short name.
            CurrentMatch.Team team1 = currentMatch.getBowlTeam();
            if (team1 != null) {
                // The flag address ends in team_ plus the team id plus .png, so id 2 loads
                // team_2.png.
                Picasso.with(context)
                        .load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + team1.getId() + ".png")
                        .into(ivTeam1);
                tvTeam1.setText(team1.getsName());

                if (currentMatch.getMiniscore() != null) {
                    tvTeam1Run.setText(currentMatch.getMiniscore().getBowlteamscore());
                    tvTeam1Over.setText("(ov: " + currentMatch.getMiniscore().getBowlteamovers() + ")");
                }
            } else {
                Picasso.with(context)
                        .load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + currentMatch.getTeam1().getId() + ".png")
                        .into(ivTeam1);
                tvTeam1.setText(currentMatch.getTeam1().getsName());
            }

            CurrentMatch.Team team2 = currentMatch.getBatTeam();
            if (team2 != null) {
                Picasso.with(context)
                        .load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + team2.getId() + ".png")
                        .into(ivTeam2);
                tvTeam2.setText(team2.getsName());

                if (currentMatch.getMiniscore() != null) {
                    tvTeam2Run.setText(currentMatch.getMiniscore().getBatteamscore());
                    // Unlike the first slot, which uses the bowling team's own overs, this slot
                    // shows the miniscore's general overs value.
                    tvTeam2Over.setText("(ov: " + currentMatch.getMiniscore().getOvers() + ")");
                }
            } else {
                Picasso.with(context)
                        .load("http://i.cricketcb.com/i/stats/flags/web/official_flags/team_" + currentMatch.getTeam2().getId() + ".png")
                        .into(ivTeam2);
                tvTeam2.setText(currentMatch.getTeam2().getsName());
            }


            // A new listener is set on each bind so that a click reports the match this row shows
            // now; with a null listener the click does nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClicked(itemView, currentMatch);
                    }
                }
            });

        }
    }

}
