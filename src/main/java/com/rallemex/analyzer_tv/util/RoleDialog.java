/*
 * Dialog that sets the role layout in its constructor, so the layout exists before show().
 */
package com.rallemex.analyzer_tv.util;

import android.app.Dialog;
import android.content.Context;

import com.rallemex.analyzer_tv.R;

/**
 * 角色对话框, 按钮在show()之后通过getWindow().findViewById取得
 */
public class RoleDialog extends Dialog {

	public RoleDialog(Context context, int theme) {
		super(context, theme);
		setContentView(R.layout.role_dialog);
	}
}
