package com.miladex.cricketkhela.adapter;

import android.support.v4.app.FragmentManager;

/**
 * The match details tabs: a TabViewPagerAdapter under the name ActivityMatchDetails uses.
 */
public class MatchDetailsViewPagerAdapter extends TabViewPagerAdapter {
    public MatchDetailsViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
