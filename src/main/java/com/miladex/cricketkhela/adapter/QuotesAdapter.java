/*
 * Shows quotes in a RecyclerView. setContent stores the list by reference and triggers a full
 * rebind. Each row is inflated from one layout, and its holder strips the HTML from the item's
 * comment and context before setting them as plain text.
 */
package com.miladex.cricketkhela.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.miladex.cricketkhela.R;
import com.miladex.cricketkhela.model.crickbuzz.quotes.Quotes;

import java.util.List;

public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.ViewHolder1> {

    private List<Quotes> quotesList;
    private Context context;
    private LayoutInflater layoutInflater;

    public QuotesAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder1(context, layoutInflater.inflate(R.layout.item_quotes_updated_v15, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder1 holder, int position) {
        holder.bindView(quotesList.get(position));
    }

    @Override
    public int getItemCount() {
        // Before setContent, or after it is given null, the adapter reports zero rows, so
        // onBindViewHolder never reads the null list.
        return quotesList == null ? 0 : quotesList.size();
    }

    public void setContent(List<Quotes> quotesList) {
        this.quotesList = quotesList;
        notifyDataSetChanged();
    }

    protected class ViewHolder1 extends RecyclerView.ViewHolder {

        private Context context;

        @Bind(R.id.labelComment)
        TextView labelComment;
        @Bind(R.id.labelContext)
        TextView labelContext;

        public ViewHolder1(Context context, View itemView) {
            super(itemView);
            this.context = context;
            // Fills the @Bind fields from itemView through the matching ViewBinder; this must
            // happen before bindView touches the labels.
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Quotes item) {
            // fromHtml parses tags and entities and toString drops the styling, so markup such as
            // bold tags vanishes and an entity like &amp; shows as its character.
            labelComment.setText(Html.fromHtml(item.getComment()).toString());
            labelContext.setText(Html.fromHtml(item.getContext()).toString());
        }
    }
}
