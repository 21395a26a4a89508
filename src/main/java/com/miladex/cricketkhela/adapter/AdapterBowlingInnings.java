/*
 * Feeds a list of Bowling records into a list widget, one row per bowler, inflating the layout
 * given to the constructor. setBowlingList supplies the data and refreshes the view; with no list
 * set the adapter shows zero rows. Recycled rows keep their ViewHolder in the view tag, so the
 * five text views are found once and only rebound afterwards.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.model.Bowling;

import java.util.List;

public class AdapterBowlingInnings extends BaseAdapter {
    private Context context;
    /**
     * Row layout; it must contain the five label ids the ViewHolder looks up.
     */
    private int layoutId;
    /**
     * Kept by reference and null until setBowlingList; getCount is the only method that checks for
     * null.
     */
    private List<Bowling> bowlingList;

    public AdapterBowlingInnings(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return bowlingList == null ? 0 : bowlingList.size();
    }


    @Override
    public Object getItem(int position) {
        return bowlingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setBowlingList(List<Bowling> bowlingList) {
        this.bowlingList = bowlingList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflate without attaching, because the list adds the row to the parent itself; the tag
        // lets a recycled row skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every label is rewritten on each bind so a reused row shows only this position's
        // figures.
        viewHolder.bindView(bowlingList.get(position));
        return convertView;
    }


    public class ViewHolder {
        private TextView labelPlayerName, labelOver, labelMaiden, labelRun, labelWicket;

        public ViewHolder(View itemView) {
            labelPlayerName = (TextView) itemView.findViewById(R.id.labelPlayerName);
            labelOver = (TextView) itemView.findViewById(R.id.labelOver);
            labelMaiden = (TextView) itemView.findViewById(R.id.labelMaiden);
            labelRun = (TextView) itemView.findViewById(R.id.labelRun);
            labelWicket = (TextView) itemView.findViewById(R.id.labelWicket);
        }

        public void bindView(Bowling bowling) {
            // Reaches the name through the nested player, which must not be null.
            labelPlayerName.setText(bowling.getPlayer().getPlayerName());
            labelOver.setText(bowling.getOvers());
            labelMaiden.setText(bowling.getMaidens());
            labelRun.setText(bowling.getRuns());
            labelWicket.setText(bowling.getWickets());

        }
    }
}
