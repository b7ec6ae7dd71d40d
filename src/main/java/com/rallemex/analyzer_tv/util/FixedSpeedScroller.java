/*
 * Scroller that replaces every requested scroll duration with a fixed 1000 ms.
 */
package com.rallemex.analyzer_tv.util;

import android.content.Context;
import android.widget.Scroller;

/**
 * 固定滑动时长的Scroller, 让ViewPager翻页慢一些
 */
public class FixedSpeedScroller extends Scroller {
	private int mDuration = 1000;

	public FixedSpeedScroller(Context context) {
		super(context);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The caller's duration is ignored: a 250 ms request still takes 1000 ms.
		super.startScroll(startX, startY, dx, dy, mDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		// Without this override the 4-argument form would use Scroller's default duration.
		super.startScroll(startX, startY, dx, dy, mDuration);
	}
}
