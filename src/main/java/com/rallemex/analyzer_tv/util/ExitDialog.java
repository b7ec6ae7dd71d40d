/*
 * Dialog that sets its exit layout in the constructor, so the layout exists before show().
 */
package com.rallemex.analyzer_tv.util;

import android.app.Dialog;
import android.content.Context;

import com.rallemex.analyzer_tv.R;

/**
 * 退出对话框, 按钮在show()之后通过getWindow().findViewById取得
 */
public class ExitDialog extends Dialog {

	public ExitDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.exit_dialog);
	}
}
