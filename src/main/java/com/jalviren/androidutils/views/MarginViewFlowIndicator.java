/*
 * Indicator contract: MarginViewFlow registers itself and reports scaled scroll positions.
 */
package com.jalviren.androidutils.views;

public interface MarginViewFlowIndicator extends ViewFlow.ViewSwitchListener {
	public void setViewPager(MarginViewFlow view);
	
	public void onScrolled(int x, int y, int oldX, int oldY);
}
