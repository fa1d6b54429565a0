/*
 * Read-only pair of enter and exit animation resource ids; the constants give this library's
 * zoom-in and zoom-out animations.
 */
package com.jalviren.androidutils;

/**
 * 页面跳转的进入/退出动画
 */
public class SkipPageAnim {

	public static final int ANIM_ZOOMIN = R.anim.pageanim_zoomin;
	public static final int ANIM_ZOOMOUT = R.anim.pageanim_zoomout;

	private int animIn;
	private int animOut;

	public SkipPageAnim(int animIn, int animOut) {
		this.animIn = animIn;
		this.animOut = animOut;
	}

	public int getAnimIn() {
		return animIn;
	}

	public int getAnimOut() {
		return animOut;
	}

}
