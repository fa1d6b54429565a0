/*
 * Indicator contract for a GuideViewPager: it receives the pager, its scroll positions and the
 * inherited switch events.
 */
package com.jalviren.androidutils.views;

import com.jalviren.androidutils.views.GuideViewPager.GuideViewPager;

public interface ViewPagerFlowIndicator extends ViewFlow.ViewSwitchListener {
	public void setGuideViewPager(GuideViewPager guideViewPager);
	
	public void onScrolled(int x, int y, int oldX, int oldY);
}
