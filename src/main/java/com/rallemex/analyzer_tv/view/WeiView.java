/*
 * Draws a 45-degree diagonal from just above the top-left corner, and a horizontal segment that
 * starts on that diagonal lineX pixels along each axis, both in one fixed colour. The two setters
 * store the lengths and schedule a redraw, and onDraw reads them. Stroke width, lineX and the
 * preferred size are integer string resources, and onMeasure shrinks that size evenly to fit the
 * parent.
 */
package com.rallemex.analyzer_tv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.rallemex.analyzer_tv.R;

public class WeiView extends View {
	
	private Paint paint;
	
	/**
	 * Parsed from a string resource while the fields initialise, so a non-integer value throws
	 * NumberFormatException and the view cannot be constructed.
	 */
	private float SIZE = Integer.parseInt(getResources().getString(R.string.textS));
	
	private boolean mFlag = true;
	
	private int mFirstLine,mSecondLine;
	
	private int mCenterX;
	
	private int mCenterY;

	public WeiView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}


	public WeiView(Context context) {
		this(context, null);
	}


	public WeiView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int mCenterX = 0;
		int mCenterY = -3;
		paint = new Paint();
		paint.setColor(Color.rgb(235, 20, 32));
		paint.setStrokeWidth(SIZE);
		paint.setAntiAlias(true);
		// When mFirstLine equals lineX the two strokes join: with lineX 25 and mFirstLine 25, both
		// meet at (25, 22).
		int lineX = Integer.parseInt(getResources().getString(R.string.weiLineX));
		// The diagonal runs down-right by mFirstLine on both axes; at 0 it is only a point.
		canvas.drawLine(mCenterX, mCenterY, mCenterX +mFirstLine, mCenterY+mFirstLine, paint);
		
		paint = new Paint();
		paint.setColor(Color.rgb(235, 20, 32));
		paint.setStrokeWidth(SIZE);
		paint.setAntiAlias(true);
		// The horizontal line sits at y = lineX - 3 and spans mSecondLine pixels to the right of x =
		// lineX.
		canvas.drawLine(mCenterX +lineX, mCenterY +lineX, mCenterX +lineX+mSecondLine, mCenterY+lineX, paint);
	}
	
	/**
	 * synchronized plus postInvalidate lets a non-UI thread set the length, and the value appears
	 * on the next draw. Negative lengths are accepted and flip the stroke's direction.
	 */
	public synchronized void setFirstLine(int num){
		this.mFirstLine = num;
		this.postInvalidate();
	}
	
	public synchronized void setSenondLine(int num){
		this.mSecondLine = num;
		this.postInvalidate();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSize = Integer.parseInt(getResources().getString(R.string.weiWid));
	    int heightSize = Integer.parseInt(getResources().getString(R.string.weiHei));
	    
	    int mDialWidth = widthSize;
		int mDialHeight = heightSize;

		    final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		    final int widthSize1 = MeasureSpec.getSize(widthMeasureSpec);
		    final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		    final int heightSize1 = MeasureSpec.getSize(heightMeasureSpec);

		    float widthScale = 1.0f;
		    float heightScale = 1.0f;

		    // shrink proportionally when the available space is smaller than the preferred size
		    if (widthMode != MeasureSpec.UNSPECIFIED && widthSize1 < mDialWidth) {
		        widthScale = (float)widthSize1 / (float)mDialWidth;
		    }

		    if (heightMode != MeasureSpec.UNSPECIFIED && heightSize1 < mDialHeight) {
		        heightScale = (float)heightSize1 / (float)mDialHeight;
		    }

		    // The smaller ratio keeps the aspect ratio: a preferred 200 x 100 against an AT_MOST
		    // height of 50 gives scale 0.5 and a 100 x 50 request.
		    float scale = Math.min(widthScale, heightScale);
		    widthSize = resolveSize((int)(mDialWidth * scale), widthMeasureSpec);
		    heightSize = resolveSize((int)(mDialHeight * scale), heightMeasureSpec);
		    setMeasuredDimension(widthSize, heightSize);
	}

}
