/*
 * Shows the purchase screen by setting its layout when the activity is created, and does nothing
 * else.
 */
package com.rallemex.analyzer_tv;

import android.app.Activity;
import android.os.Bundle;

/**
 * 购买: 显示购买图片
 */
public class BuyActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy);
	}
}
