// Stand-in for the PullToNextLayout library's PullToNextAdapter: the page fragments of a
// PullToNextLayout, read live from the caller's list, added through the host fragment's activity.
package com.mingle.pulltonextlayout;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class PullToNextAdapter {

    private final Fragment fragment;
    private final List<Fragment> fragments;

    public PullToNextAdapter(Fragment fragment, List<Fragment> fragments) {
        this.fragment = fragment;
        this.fragments = fragments;
    }

    int getCount() {
        return fragments.size();
    }

    Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** support-v4 r7 has no child fragment manager: pages go into the activity's. */
    FragmentManager getFragmentManager() {
        return fragment.getActivity().getSupportFragmentManager();
    }
}
