/*
 * Indicator contract for a ViewFlow: it is bound to the flow, gets switch events through the
 * parent listener, and receives scroll offsets.
 */
package com.jalviren.androidutils.views;

public interface FlowIndicator extends ViewFlow.ViewSwitchListener {

    public void setViewFlow(ViewFlow view);

    public void onScrolled(int horizontalOffset, int verticalOffset, int oldHorizontalOffset, int oldVerticalOffset);

}
