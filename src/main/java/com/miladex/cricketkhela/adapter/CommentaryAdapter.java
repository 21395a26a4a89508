/*
 * Lists ball-by-ball commentary lines in a list widget, with every row built from the same layout.
 * Each row shows the commentary text rendered from HTML and a ball-and-event strip that is hidden
 * when a line has neither a ball number nor an event. setBallEntityList replaces the data and
 * addBallEntityList appends a further batch to it; both refresh the list, and appending only works
 * once a list has been set.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.dataapi.crickbuzzapi.CommentaryApi;

import java.util.List;

public class CommentaryAdapter extends BaseAdapter {
    private final static int TYPE_NON_BALL = 0;
    private final static int TYPE_BALL = 1;
    private Context context;
    private LayoutInflater inflater;
    private List<CommentaryApi.CommlinesEntity> ballEntityList;

    public CommentaryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return ballEntityList == null ? 0 : ballEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return ballEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItemViewType is not overridden here, so BaseAdapter's default makes this 0 for every
        // row.
        int type = getItemViewType(position);
        ViewHolder holder;
        if (convertView == null) {
            // One layout serves every row, so any recycled row can be rebound to any position.
            convertView = inflater.inflate(R.layout.item_commentary_ball, parent, false);
            holder = new ViewHolder(convertView, type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindItem((CommentaryApi.CommlinesEntity) getItem(position), type);
        return convertView;
    }

    public void setBallEntityList(List<CommentaryApi.CommlinesEntity> ballEntityList) {
        this.ballEntityList = ballEntityList;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list given to setBallEntityList, so that list must support addAll;
     * calling this before any list is set throws NullPointerException with an empty message.
     */
    public void addBallEntityList(List<CommentaryApi.CommlinesEntity> ballEntityList) {
        if (this.ballEntityList == null)
            throw new NullPointerException("");
        this.ballEntityList.addAll(ballEntityList);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView labelCommentary, labelEvent, labelBallNo;
        private LinearLayout holderBallEvent;

        ViewHolder(View itemView, int type) {
            labelCommentary = (TextView) itemView.findViewById(R.id.labelCommentary);
            labelEvent = (TextView) itemView.findViewById(R.id.labelEvent);
            labelBallNo = (TextView) itemView.findViewById(R.id.labelBallNo);
            holderBallEvent = (LinearLayout) itemView.findViewById(R.id.holderBallEvent);
        }

        void bindItem(CommentaryApi.CommlinesEntity item, int type) {
            // Html.fromHtml turns markup in the commentary text into styled text instead of
            // showing the tags.
            labelCommentary.setText(Html.fromHtml(item.getCommtxt()));

            // Both fields are compared against the empty string, so neither may be null. Rows are
            // recycled, so the else branch must set the strip visible again after an earlier bind
            // hid it.
            if (item.getBallno().equalsIgnoreCase("") && item.getEvent().equalsIgnoreCase(""))
                holderBallEvent.setVisibility(View.GONE);
            else {
                holderBallEvent.setVisibility(View.VISIBLE);
                labelEvent.setText(item.getEvent());
                // The ball number gets a suffix: for example "12.3" is shown as "12.3 ovs".
                labelBallNo.setText(item.getBallno() + " ovs");
            }
        }

    }
}
