/*
 * Builds a six-page help pager whose pages are inflated once in onCreate and then reused by a
 * PagerAdapter for as long as the activity lives. A page-change listener and the initial
 * setDots(0) call keep the dot row in step with the visible page. onKeyDown turns the remote's
 * left and right D-pad keys into page moves, so the pager works without touch. The dot row comes
 * from the layout, and dot i is matched to page i only by position.
 */
package com.rallemex.analyzer_tv;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助: 六页图片, 圆点标记当前页(不可用的那个), 遥控器左右键翻页
 */
public class HelpActivity extends Activity {
	/**
	 * Order here is page order: index 0 is shown first and dot 0 belongs to it.
	 */
	private static final int[] PAGES = { R.layout.help0, R.layout.help1, R.layout.help2,
			R.layout.help3, R.layout.help4, R.layout.help5 };
	private ViewPager viewPager;
	private LinearLayout ll_dots;
	/**
	 * Filled once in onCreate before the adapter is set, so getCount never sees a partly built
	 * list.
	 */
	private List<View> mViews = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		ll_dots = (LinearLayout) findViewById(R.id.ll_dots);
		for (int page : PAGES) {
			// Passing a null parent inflates a detached view that instantiateItem can later add to
			// the pager's container.
			mViews.add(View.inflate(this, page, null));
		}
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mViews.size();
			}

			@Override
			public boolean isViewFromObject(View v, Object o) {
				// Each page is its own key, so a plain reference comparison is enough to match a
				// view to its key.
				return v == o;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes the kept view but leaves it in mViews, so scrolling back re-adds the
				// same instance.
				container.removeView(mViews.get(position));
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(mViews.get(position));
				// The view doubles as the key that isViewFromObject compares against.
				return mViews.get(position);
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setDots(position);
			}
		});
		// The listener does not fire for the page that is current at start, so the dots are set
		// here for page 0.
		setDots(0);
	}

	private void setDots(int position) {
		// Loops over the dot views the layout has, so a layout with fewer dots than pages leaves
		// the extra pages with no dot.
		for (int i = 0; i < ll_dots.getChildCount(); i++) {
			ll_dots.getChildAt(i).setEnabled(i != position);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			// ViewPager clamps the index, so left on page 0 stays on page 0 and right on page 5
			// stays on page 5.
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
			// Returning true consumes the key so the default focus navigation does not also act on
			// it.
			return true;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			return true;
		}
		// All other keys, such as back, get the activity's normal handling.
		return super.onKeyDown(keyCode, event);
	}
}
