/*
 * Wheel picker that draws five rows around the selected item and wraps at both ends, moved by
 * drag, doPrevious or doNext. move keeps the index in range and notifies the listener on every
 * step. onDraw maps each offset from -2 to +2 onto the list with a non-negative modulo, so lists
 * shorter than five repeat rows.
 */
package com.rallemex.analyzer_tv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 选中项画在中间, 上下各画两项; 每步移动一项, 到头后循环
 */
public class PickerView extends View {
	private List<String> mDataList = new ArrayList<String>();
	private int mCurrentSelected;
	private onSelectListener mSelectListener;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float mLastDownY;

	public PickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Keeps the caller's list by reference and resets the selection to 0 without calling the
	 * listener.
	 */
	public void setData(List<String> datas) {
		mDataList = datas;
		mCurrentSelected = 0;
		invalidate();
	}

	public void setSelected(int selected) {
		mCurrentSelected = selected;
		invalidate();
	}

	public void setOnSelectListener(onSelectListener listener) {
		mSelectListener = listener;
	}

	/** 上一项 */
	public void doPrevious(boolean anim) {
		move(-1);
	}

	/** 下一项 */
	public void doNext(boolean anim) {
		move(1);
	}

	private void move(int step) {
		if (mDataList.isEmpty()) {
			return;
		}
		// Adding size before the modulo keeps the index non-negative: size 5, index 0 and step -1
		// give (0 - 1 + 5) % 5 = 4.
		mCurrentSelected = (mCurrentSelected + step + mDataList.size()) % mDataList.size();
		invalidate();
		if (mSelectListener != null) {
			mSelectListener.onSelect(mDataList.get(mCurrentSelected));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int size = mDataList.size();
		if (size == 0) {
			return;
		}
		// Five equal bands; the selected item sits in the middle one.
		float itemHeight = getHeight() / 5f;
		for (int i = -2; i <= 2; i++) {
			// Java's % can be negative, so it is applied twice: index 0 and offset -2 with size 5
			// give (-2 % 5 + 5) % 5 = 3.
			String text = mDataList.get(((mCurrentSelected + i) % size + size) % size);
			mPaint.setTextSize(itemHeight * (i == 0 ? 0.8f : 0.55f));
			mPaint.setColor(i == 0 ? Color.WHITE : Color.GRAY);
			// Subtracting the mean of descent and ascent centres the glyphs vertically on the
			// band's middle.
			float y = getHeight() / 2f + i * itemHeight - (mPaint.descent() + mPaint.ascent()) / 2;
			canvas.drawText(text, getWidth() / 2f, y, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float itemHeight = getHeight() / 5f;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// 向下拖动一项的高度显示上一项, 向上拖动显示下一项
			if (event.getY() - mLastDownY > itemHeight) {
				// The anchor moves by one item, so a continued drag of another item height steps
				// again.
				mLastDownY += itemHeight;
				doPrevious(false);
			} else if (mLastDownY - event.getY() > itemHeight) {
				mLastDownY -= itemHeight;
				doNext(false);
			}
			break;
		}
		// Returning true for DOWN is what makes the view receive the MOVE events that follow.
		return true;
	}

	public interface onSelectListener {
		void onSelect(String text);
	}
}
