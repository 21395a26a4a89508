/*
 * An empty support-library fragment whose only code is a constructor calling the superclass.
 */
package com.miladex.cricketkhela.fragment;

import android.support.v4.app.Fragment;

public class FragmentFullCommentary extends Fragment {
    public FragmentFullCommentary() {
        super();
    }
}
