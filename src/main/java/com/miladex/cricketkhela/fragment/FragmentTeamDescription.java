/*
 * Inflates the team description layout, hides every label and the description holder, and exposes
 * them as public fields. The ranking and captain labels sit in three-slot arrays whose order
 * follows the id arrays beside them. Nothing here sets their text or shows them again, so they
 * stay hidden until code outside this class changes them.
 */
package com.miladex.cricketkhela.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.miladex.cricketkhela.R;

public class FragmentTeamDescription extends Fragment {

    public TextView[] labelRanking;
    /**
     * Slots 0, 1 and 2 of labelRanking come from these ids in this order, and LABEL_CAPTAIN_ID
     * fills labelCaptain the same way.
     */
    final int LABEL_RANKING_ID[] = {R.id.labelTestRanking, R.id.labelOdiRanking, R.id.labelT20Ranking};

    public TextView[] labelCaptain;
    final int LABEL_CAPTAIN_ID[] = {R.id.labelTestCaptain, R.id.labelOdiCaptain, R.id.labelT20Captain};


    public TextView labelCoach;
    public TextView labelDescription;
    public FrameLayout holderDescription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_description, container, false);

        // Both loops run to 3 to match the three ids in each array. All the public view fields
        // stay null until this method runs.
        this.labelRanking = new TextView[3];
        for (int i = 0; i < 3; ++i) {
            labelRanking[i] = (TextView)view.findViewById(LABEL_RANKING_ID[i]);
            labelRanking[i].setVisibility(View.GONE);
        }
        this.labelCaptain = new TextView[3];
        for (int i = 0; i < 3; ++i) {
            labelCaptain[i] = (TextView) view.findViewById(LABEL_CAPTAIN_ID[i]);
            labelCaptain[i].setVisibility(View.GONE);
        }

        this.labelCoach = (TextView) view.findViewById(R.id.labelCoach);
        this.labelCoach.setVisibility(View.GONE);

        this.labelDescription = (TextView) view.findViewById(R.id.labelDescription);
        this.labelDescription.setVisibility(View.GONE);

        this.holderDescription = (FrameLayout) view.findViewById(R.id.holderDescription);
        this.holderDescription.setVisibility(View.GONE);

        return view;
    }
}
