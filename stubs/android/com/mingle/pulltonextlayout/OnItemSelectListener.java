// Stand-in for the PullToNextLayout library's OnItemSelectListener: told which page is shown.
package com.mingle.pulltonextlayout;

import android.view.View;

public interface OnItemSelectListener {
    void onSelectItem(int position, View contentView);
}
