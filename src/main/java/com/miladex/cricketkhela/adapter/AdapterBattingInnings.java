/*
 * Feeds a list of Batting records into a list widget, one row per batsman, inflating the row
 * layout given to the constructor. Data arrives through setBattingList, which refreshes the view;
 * until then the adapter reports zero rows. getView reuses recycled rows by keeping a ViewHolder
 * in each row's tag, so the seven text views are looked up once per inflated row and only rebound
 * for later positions.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.model.Batting;

import java.util.List;

public class AdapterBattingInnings extends BaseAdapter {
    private Context context;
    /**
     * Layout inflated for every row; it must contain all seven label ids the ViewHolder looks up.
     */
    private int layoutId;
    /**
     * Held by reference, not copied; stays null until setBattingList, which getCount treats as an
     * empty list.
     */
    private List<Batting> battingList;


    public AdapterBattingInnings(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return battingList == null ? 0 : battingList.size();
    }

    @Override
    public Object getItem(int position) {
        // Has no null check, so it is only valid for positions below getCount.
        return battingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setBattingList(List<Batting> battingList) {
        this.battingList = battingList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is nothing to recycle: inflate with attachToRoot false so
        // the list attaches the row itself, and keep the holder in the tag so reuse skips the id
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs for new and recycled rows alike and overwrites every label, so nothing from the
        // row's previous position stays visible.
        viewHolder.bindView(battingList.get(position));
        return convertView;
    }

    public class ViewHolder {
        private TextView labelPlayerName, labelStatus, labelRun, labelBall, labelFour, labelSix, labelStrikeRate;

        public ViewHolder(View itemView) {
            labelPlayerName = (TextView) itemView.findViewById(R.id.labelPlayerName);
            labelStatus = (TextView) itemView.findViewById(R.id.labelStatus);
            labelRun = (TextView) itemView.findViewById(R.id.labelRun);
            labelBall = (TextView) itemView.findViewById(R.id.labelBall);
            labelFour = (TextView) itemView.findViewById(R.id.labelFour);
            labelSix = (TextView) itemView.findViewById(R.id.labelSix);
            labelStrikeRate = (TextView) itemView.findViewById(R.id.labelStrikeRate);
        }

        public void bindView(Batting batting) {
            // The name comes through the nested player object, so each Batting shown needs a
            // non-null player.
            labelPlayerName.setText(batting.getPlayer().getPlayerName());
            labelStatus.setText(batting.getStatus());
            labelRun.setText(batting.getRuns());
            labelBall.setText(batting.getBalls());
            labelFour.setText(batting.getFours());
            labelSix.setText(batting.getSixes());
            labelStrikeRate.setText(batting.getStrikeRate());

        }
    }
}
