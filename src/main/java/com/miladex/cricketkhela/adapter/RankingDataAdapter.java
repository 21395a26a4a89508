/*
 * Shows a ranking table in a RecyclerView whose raw list may hold team or player rank entries.
 * setDataList replaces the list and rebinds every row. Each holder checks the runtime type of its
 * entry and fills the same five labels differently: teams get matches, points and rating, while
 * players get average, country and rating.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.model.PlayerCurrentRanks;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.model.TeamCurrentRanks;

import java.util.List;

public class RankingDataAdapter extends RecyclerView.Adapter<RankingDataAdapter.ViewHolder1> {

    /**
     * Raw type: entries are expected to be TeamCurrentRanks or PlayerCurrentRanks, and an entry of
     * any other type is bound without any label text being set.
     */
    private List dataList;
    private Context context;
    private LayoutInflater layoutInflater;

    public RankingDataAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder1(context, layoutInflater.inflate(R.layout.item_list_rankingdata, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        holder.bindView(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setDataList(List dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    protected class ViewHolder1 extends RecyclerView.ViewHolder {

        private Context context;
        @Bind(R.id.labelRankId)
        TextView labelRankId;
        @Bind(R.id.labelName)
        TextView labelName;
        @Bind(R.id.labelMatches)
        TextView labelMatches;
        @Bind(R.id.labelPoints)
        TextView labelPoints;
        @Bind(R.id.labelRating)
        TextView labelRating;

        public ViewHolder1(Context context, View itemView) {
            super(itemView);
            this.context = context;
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Object object) {
            // Visibility is reset first because a recycled row may still have this label hidden by
            // an earlier player who had no average.
            labelMatches.setVisibility(View.VISIBLE);
            if (object instanceof TeamCurrentRanks) {
                TeamCurrentRanks teamCurrentRank = (TeamCurrentRanks) object;
                // Concatenating with an empty string turns the rank value into text for setText.
                labelRankId.setText("" + teamCurrentRank.getCurrentRank());
                labelName.setText(teamCurrentRank.getName());
                labelMatches.setText("Matches: " + teamCurrentRank.getMatches());
                labelPoints.setText(teamCurrentRank.getCurrentPoints());
                labelRating.setText(teamCurrentRank.getCurrentRating());
            } else if (object instanceof PlayerCurrentRanks) {
                PlayerCurrentRanks playerCurrentRanks = (PlayerCurrentRanks) object;
                labelRankId.setText("" + playerCurrentRanks.getCurrentRank());
                labelName.setText(playerCurrentRanks.getName());
                String s = playerCurrentRanks.getAvg();
                // TextUtils.isEmpty treats null and "" alike, so a player with no average gets a
                // hidden label whose text is also set to empty.
                if (TextUtils.isEmpty(s))
                    labelMatches.setVisibility(View.GONE);
                else
                    labelMatches.setVisibility(View.VISIBLE);
                labelMatches.setText((TextUtils.isEmpty(playerCurrentRanks.getAvg()) ? "" : "Average: " + playerCurrentRanks.getAvg()));
                // For players, the points column shows the country instead.
                labelPoints.setText(playerCurrentRanks.getCountry());
                labelRating.setText("" + playerCurrentRanks.getCurrentRating());
            }
        }
    }
}
