/*
 * Rotates four guide pages in a ViewPager on its own and marks the current page with four
 * indicator images. A java.util.Timer fires on its own thread and posts a TRASLATE message to
 * mHandler, which advances mpos and sets the pager's item on the handler's thread. onPageSelected
 * then disables the matching indicator and enables the rest. findView runs before init, so mPager
 * exists before the timer starts, and a reflected FixedSpeedScroller replaces the pager's
 * scroller.
 */
package com.rallemex.analyzer_tv.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rallemex.analyzer_tv.R;
import com.rallemex.analyzer_tv.util.FixedSpeedScroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LeftGuide extends Fragment{
	
	protected static final String TAG = "LeftGuide";
	private View mView;
	private ViewPager mPager;
	private ArrayList<View> mViews=new ArrayList<View>();
	private ImageView img1,img2,img3,img4;
	/**
	 * Index of the page the timer last moved to, 0 to 3.
	 */
	private int mpos=0;
	Handler mHandler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			case TRASLATE:
				// Wraps after the last page, so the sequence runs 0, 1, 2, 3, 0.
				if(mpos==3){
					mpos=0;
				}else{
					mpos++;
				}
				mPager.setCurrentItem(mpos);
				break;
			}
		}
	};
	Timer mTimer;
	/**
	 * Message code sent by the timer task and matched in mHandler.
	 */
	final int TRASLATE=1;
	FixedSpeedScroller mScroller=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView=inflater.inflate(R.layout.fragment_main_info, container,false);
		findView();
		init();
		return mView;
	}

	private void init() {
		TimerTask timeTask=new TimerTask() {
			@Override
			public void run() {
				// The timer thread only posts a message, so setCurrentItem runs on the handler's
				// thread.
				Message message=new Message();
				message.what=TRASLATE;
				mHandler.sendMessage(message);
			}
		};
		// First move after 4 s, then every 6 s, on the Timer's own thread; each view gets its own
		// Timer, since onDestroyView cancels the last one.
		mTimer=new Timer();
		mTimer.schedule(timeTask, 4000, 6000);
	}

	private void findView() {
		mPager = (ViewPager) mView.findViewById(R.id.pager);
		// Runs before setAdapter, so page changes use the replaced scroller.
		controlViewPagerSpeed();
		View guide1=View.inflate(getActivity(), R.layout.guide1, null);
		View guide2=View.inflate(getActivity(), R.layout.guide2, null);
		View guide3=View.inflate(getActivity(), R.layout.guide3, null);
		View guide4=View.inflate(getActivity(), R.layout.guide4, null);
		img1 = (ImageView) mView.findViewById(R.id.img1);
		img2 = (ImageView) mView.findViewById(R.id.img2);
		img3 = (ImageView) mView.findViewById(R.id.img3);
		img4 = (ImageView) mView.findViewById(R.id.img4);
		 // Page 0 is shown first, so its indicator starts disabled like onPageSelected would set
		 // it.
		 img1.setEnabled(false);
		
		mViews.add(guide1);
		mViews.add(guide2);
		mViews.add(guide3);
		mViews.add(guide4);
		mPager.setAdapter(new MyAdapter());
		// The pager is unfocusable, so D-pad focus never lands on it.
		mPager.setFocusable(false);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int pos) {
				// The disabled indicator marks the current page and the other three stay enabled.
				if(pos == 0){
					img1.setEnabled(false);
					img2.setEnabled(true);
					img3.setEnabled(true);
					img4.setEnabled(true);
				}else if(pos == 1){
					img1.setEnabled(true);
					img2.setEnabled(false);
					img3.setEnabled(true);
					img4.setEnabled(true);
				}else if(pos == 2){
					img1.setEnabled(true);
					img2.setEnabled(true);
					img3.setEnabled(false);
					img4.setEnabled(true);
				}else if(pos ==3){
					img1.setEnabled(true);
					img2.setEnabled(true);
					img3.setEnabled(true);
					img4.setEnabled(false);
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
	
			}
		});
	}
	
	private void controlViewPagerSpeed() {  
        // Sets the private mScroller field of ViewPager through reflection; if the field is
        // missing or cannot be set, the exceptions are ignored and the pager keeps its default
        // scroller.
        try {  
            //mScroller是ViewPager的字段，通过反射为ViewPager的mScroller设置我们自己定义的Scroller即可  
            //第一个参数：Class ，获取到ViewPager的class对象  
            //第二个参数：字段的名称  
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");  
              
            //如果不是public定义的属性，就需要加上这个  
            mScroller.setAccessible(true);//表示此Field、Method或Constructor对象的 accessible 标志设置为指示的布尔值。  
              
            FixedSpeedScroller scroller = new FixedSpeedScroller(getActivity());  
              
            //将mScroller重新设置值  
            mScroller.set(mPager, scroller);  
        } catch (NoSuchFieldException e) {  
        } catch (IllegalArgumentException e) {  
        } catch (IllegalAccessException e) {  
        }         
    }  
	
	/**
	 * Serves the pre-inflated guide views in mViews as pages, adding and removing them from the
	 * container by position.
	 */
	private class MyAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View v, Object o) {
			// instantiateItem returns the page view itself, so identity is the match.
			return v==o;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mViews.get(position));
		}
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mViews.get(position));
			return mViews.get(position);
		}
		
	}
	
	 @Override  
	    public void onDestroyView() {  
	    	super.onDestroyView();
	    	// Stops the timer so it no longer posts page changes to a destroyed view; init makes a
	    	// new one, and findView inflates new pages, when the view is created again.
	    	mTimer.cancel();
	    	// mViews lives as long as the fragment, so clearing it keeps the next findView from
	    	// adding four more pages to the old four.
	    	mViews.clear();
	    	mView=null;
	    }  

}
