/*
 * Builds one shared set of fade, 3D-rotation and slide animations and keeps it in static fields,
 * so screens reuse the same objects. getInstance rebuilds the whole set on the first call, on a
 * call with a null context, or when the duration asked for differs from the cached fade-in's. Each
 * animation in a rebuilt set gets that same duration. Slide distances come from the width
 * DisplayUtil reports for the context, and the 3D rotations pivot on the centre of its width and
 * height.
 */
package com.jalviren.androidutils.Animation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.jalviren.androidutils.equipment.DisplayUtil;

/**
 * 动画工厂，防止同界面重复定义动画对象，仅动画时长可不同
 */
public class AnimationFactory {

	// 孵化器
	public static AnimationFactory factory;

	// 渐隐动画
	public static Animation animationHid;
	// 渐隐动画
	public static Animation animationHid_50percent;
	// 渐显动画
	public static Animation animationShow;
	// 3D动画，上下
	public static Animation animation3DLeft;
	// 3D动画，返回
	public static Animation animation3DRight;
	// 推出界面（向左推）
	public static Animation animationPushOut;
	// 推入界面（向左推）
	public static Animation animationPushIn;
	// 右推，推出界面（向右推）
	public static Animation animationPushRightOut;
	// 右推，推入界面（向右推）
	public static Animation animationPushRightIn;

	// 上下文
	private Context context;

	// 设置默认动画时长
	public static long animTime;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private AnimationFactory(Context context) {
		this.context = context;
	}

	public static AnimationFactory getInstance(Context context) {
		// Uses a default duration of 500 ms.
		return getInstance(context, 500);
	}

	public static AnimationFactory getInstance(Context context, long animTime) {

		// Stored on every call, even when the cached animations are kept.
		AnimationFactory.animTime = animTime;

		// Animations are built once and cached in static fields, and built anew when context is
		// null or a call asks for another animTime.
		if (factory == null || context == null || animationShow.getDuration() != animTime) {

			// Replaces the shared instance, and a caller holding the old one keeps that old
			// object.
			factory = new AnimationFactory(context);

			// 隐藏动画
			animationHid = new AlphaAnimation(1, 0);
			animationHid.setDuration(animTime);
			// 隐藏动画50%
			animationHid_50percent = new AlphaAnimation(1, 0.5f);
			animationHid_50percent.setDuration(animTime);
			// 显示动画
			animationShow = new AlphaAnimation(0, 1);
			animationShow.setDuration(animTime);
			// 3D动画，上下
			animation3DLeft = new Rotate3dAnimation(0, 90, DisplayUtil
					.getInstance(context).getWidth() / 2,
					DisplayUtil.getInstance(context).getHeight() / 2, 0f, true);
			animation3DLeft.setDuration(animTime);
			// 3D动画，返回
			animation3DRight = new Rotate3dAnimation(-90, 0, DisplayUtil
					.getInstance(context).getWidth() / 2,
					DisplayUtil.getInstance(context).getHeight() / 2, 0f, true);
			animation3DRight.setDuration(animTime);
			// 推出界面
			animationPushOut = new TranslateAnimation(0,
					DisplayUtil.getInstance(context).getWidth() * -1, 0, 0);
			// Slides from 0 to minus the width, e.g. 0 to -1080 for a width of 1080, so the view
			// leaves fully to the left.
			animationPushOut.setDuration(animTime);
			// 推入界面
			animationPushIn = new TranslateAnimation(DisplayUtil.getInstance(
					context).getWidth(), 0, 0, 0);
			// Starts one width to the right and ends at 0, the entering half of the left push.
			animationPushIn.setDuration(animTime);

			// 右推出界面
			animationPushRightOut = new TranslateAnimation(0, DisplayUtil
					.getInstance(context).getWidth() * 1, 0, 0);
			animationPushRightOut.setDuration(animTime);
			// 右推入界面
			animationPushRightIn = new TranslateAnimation(DisplayUtil
					.getInstance(context).getWidth() * -1, 0, 0, 0);
			// The right push mirrors the left one: out runs from 0 to +width, in runs from -width
			// to 0.
			animationPushRightIn.setDuration(animTime);

		}

		return factory;

	}

	public static Animation createTranslateAnimation(float fromXDelta,
			float toXDelta, float fromYDelta, float toYDelta) {
		// Unlike the cached fields, each call returns a new object and sets no duration here.
		return new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
	}

}
