/*
 * Button built from layout attributes that is always focusable, so D-pad focus can move onto it.
 */
package com.rallemex.analyzer_tv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 主界面导航按钮: 可获得焦点, 图标在文字上方(布局中的drawableTop), 文字由setText设置
 */
public class MyImageButton extends Button {

	public MyImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
	}
}
