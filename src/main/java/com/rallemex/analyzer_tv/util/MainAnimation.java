/*
 * Animation that rotates a view around the Y axis through its own centre, from one angle to
 * another.
 */
package com.rallemex.analyzer_tv.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕视图竖直中线翻转的动画
 */
public class MainAnimation extends Animation {
	private final float mFromDegrees;
	private final float mToDegrees;
	private float mCenterX, mCenterY;
	private Camera mCamera;

	public MainAnimation(float fromDegrees, float toDegrees) {
		mFromDegrees = fromDegrees;
		mToDegrees = toDegrees;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The centre comes from the view size passed by the framework before the first frame, and
		// applyTransformation relies on it.
		mCenterX = width / 2f;
		mCenterY = height / 2f;
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// Linear between the two angles: from 0 to 90 at interpolatedTime 0.5 gives 45.
		float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * interpolatedTime;
		Matrix matrix = t.getMatrix();
		// save and restore keep the Camera's state unchanged between frames, so rotations do not
		// pile up.
		mCamera.save();
		mCamera.rotateY(degrees);
		mCamera.getMatrix(matrix);
		mCamera.restore();
		// Moving the centre to the origin first and back afterwards makes the rotation pivot on
		// the view's centre instead of its left edge.
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);
	}
}
