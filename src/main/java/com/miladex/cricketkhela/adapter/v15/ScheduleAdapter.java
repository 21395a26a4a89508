/*
 * Lists scheduled matches in a RecyclerView. setMatches swaps in the list and rebinds all rows.
 * Each holder shows both team names with flag images loaded by Picasso, plus the venue and time.
 * It also splits the match date string into an ordinal day with the month name, a year and a
 * weekday, using the shared suffixes table for the ordinal.
 */
package com.miladex.cricketkhela.adapter.v15;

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
import com.miladex.cricketkhela.dataapi.v15.ScheduleApi.ScheduleMatch;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private List<ScheduleMatch> matches;

    public ScheduleAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(context, inflater.inflate(R.layout.item_schedult_updated_v15, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(matches.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, as before setMatches, yields no rows, so onBindViewHolder never touches it.
        return matches == null ? 0 : matches.size();
    }

    public void setMatches(List<ScheduleMatch> matches) {
        this.matches = matches;
        notifyDataSetChanged();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.tvYear)
        TextView tvYear;
        @Bind(R.id.tvDay)
        TextView tvDay;
        @Bind(R.id.tvTime)
        TextView tvTime;

        @Bind(R.id.tvTeam1)
        TextView tvTeam1;
        @Bind(R.id.tvTeam2)
        TextView tvTeam2;

        @Bind(R.id.ivTeam1Flag)
        ImageView ivTeam1Flag;
        @Bind(R.id.ivTeam2Flag)
        ImageView ivTeam2Flag;

        @Bind(R.id.tvVenue)
        TextView tvVenue;

        /**
         * Each holder has one set of formatters, built once and reused on every bind. They use the
         * device's default locale, so month and weekday names follow its language.
         */
        SimpleDateFormat sdf;
        SimpleDateFormat sdfDate;
        SimpleDateFormat sdfMonth;
        SimpleDateFormat sdfYear;
        SimpleDateFormat sdfDay;

        public ViewHolder(Context context, View view) {
            super(view);
            this.context = context;
            ButterKnife.bind(this, view);

            // Match dates must start with a dash-separated year, month and day; text that does not
            // parse raises ParseException in bindView.
            sdf = new SimpleDateFormat("yyyy-MM-dd");

            sdfDate = new SimpleDateFormat("dd");
            sdfMonth = new SimpleDateFormat("MMMM");
            sdfYear = new SimpleDateFormat("yyyy");
            sdfDay = new SimpleDateFormat("EEEE");
        }

        public void bindView(ScheduleMatch match) {
            tvTeam1.setText(match.getTeam1_name());
            tvTeam2.setText(match.getTeam2_name());

            // Flags load asynchronously into the image views, and the text fields below are set
            // without waiting for them.
            Picasso.with(context).load(match.getTeam1_icon()).into(ivTeam1Flag);
            Picasso.with(context).load(match.getTeam2_icon()).into(ivTeam2Flag);

            tvVenue.setText(match.getVenue());
            tvTime.setText(match.getMatch_time());

            try {
                Date matchDate = sdf.parse(match.getMatch_date());
                // The day of month as a number, 1 to 31, indexes suffixes: a day of 22 gives
                // "22nd", 11 gives "11th" and 31 gives "31st".
                int d = Integer.parseInt(sdfDate.format(matchDate));

                tvDate.setText(d + suffixes[d] + " " + sdfMonth.format(matchDate));
                tvYear.setText(sdfYear.format(matchDate));
                tvDay.setText(sdfDay.format(matchDate));

            } catch (ParseException ex) {
                // Clearing the three date labels keeps a recycled row from showing the previous
                // match's date.
                ex.printStackTrace();
                tvDate.setText("");
                tvYear.setText("");
                tvDay.setText("");
            }
        }
    }

    /**
     * Ordinal endings indexed by day of month. Slot 0 is never reached because parsed days start
     * at 1, and 11 to 13 take "th", unlike other days ending in 1 to 3.
     */
    static String[] suffixes =
            //    0     1     2     3     4     5     6     7     8     9
            {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
                    //    10    11    12    13    14    15    16    17    18    19
                    "th", "th", "th", "th", "th", "th", "th", "th", "th", "th",
                    //    20    21    22    23    24    25    26    27    28    29
                    "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th",
                    //    30    31
                    "th", "st"};
}
