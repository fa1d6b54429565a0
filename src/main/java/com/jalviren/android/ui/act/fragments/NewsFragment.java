package com.jalviren.android.ui.act.fragments;

import android.support.v4.app.Fragment;

/**
 * 新闻界面
 */
public class NewsFragment extends Fragment {
}
