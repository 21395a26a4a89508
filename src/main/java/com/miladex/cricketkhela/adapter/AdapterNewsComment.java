/*
 * Binds comments to rows, one per comment in list order. setCommentList keeps the caller's list
 * object itself, not a copy, so a later addComment appends to that same list.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.model.ipllive.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * Comments of one news item: name, comment and time per row.
 */
public class AdapterNewsComment extends RecyclerView.Adapter<AdapterNewsComment.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 and no row binds before setCommentList is called.
     */
    private List<Comment> commentList = new ArrayList<>();
    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public AdapterNewsComment(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.item_news_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Comment comment = commentList.get(position);
        holder.labelName.setText(comment.getName());
        holder.labelComment.setText(comment.getComment());
        // The timestamp string is shown exactly as the model holds it.
        holder.labelTime.setText(comment.getTimestamp());
    }

    @Override
    public int getItemCount() {
        return commentList.size();
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
        // Every row is redrawn, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public void addComment(Comment comment) {
        commentList.add(comment);
        // The full rebind also redraws the rows that did not change.
        notifyDataSetChanged();
    }

    /**
     * Looks up the three labels once per inflated row, so binding only sets text.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        private TextView labelName, labelComment, labelTime;

        public ViewHolder(View itemView) {
            super(itemView);
            labelName = (TextView) itemView.findViewById(R.id.labelName);
            labelComment = (TextView) itemView.findViewById(R.id.labelComment);
            labelTime = (TextView) itemView.findViewById(R.id.labelTime);
        }
    }
}
