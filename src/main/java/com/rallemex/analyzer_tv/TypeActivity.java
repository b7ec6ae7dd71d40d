/*
 * Shows the same four pickers as the role screen (age, height, sex, activity level), but nothing
 * is selected up front and no choices are stored. Select listeners only log the chosen text. The
 * D-pad key listeners sit directly on the pickers, with no wrapping layouts. The exit view opens
 * MainActivity.
 */
package com.rallemex.analyzer_tv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.rallemex.analyzer_tv.util.LogUtil;
import com.rallemex.analyzer_tv.view.PickerView;

import java.util.ArrayList;
import java.util.List;

public class TypeActivity extends Activity {

	private PickerView pick_age, pick_height, pick_sex, pick_type;
	protected static final String TAG = "TypeActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.type_shuxing);
		findView();
		initData();
	}

	private void findView() {
		pick_age = (PickerView) findViewById(R.id.pick_age);
		pick_height = (PickerView) findViewById(R.id.pick_height);
		pick_sex = (PickerView) findViewById(R.id.pick_sex);
		pick_type = (PickerView) findViewById(R.id.pick_type);

		// Starts MainActivity without calling finish, so this screen stays on the back stack
		// beneath it.
		findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), MainActivity.class);
				startActivity(intent);
			}
		});
	}

	private void initData() {
		List<String> ageList = new ArrayList<String>();
		List<String> heightList = new ArrayList<String>();
		List<String> sexList = new ArrayList<String>();
		List<String> typeList = new ArrayList<String>();

		// Same exclusive bounds as the role screen: ages 15 to 79 and heights 150 to 189.
		for (int i = 15; i < 80; i++) {
			ageList.add(i + "");
		}
		for (int i = 150; i < 190; i++) {
			heightList.add(i + "");
		}
		sexList.add("男");
		sexList.add("女");
		sexList.add("男");
		sexList.add("女");
		typeList.add("轻体力");
		typeList.add("中体力");
		typeList.add("重体力");

		// No setSelected call and no fields are seeded, so this class keeps no record of what is
		// chosen.
		pick_age.setData(ageList);
		pick_height.setData(heightList);
		pick_sex.setData(sexList);
		pick_type.setData(typeList);

		// Logging is the only effect; no other code in this class reads the selection.
		pick_age.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				LogUtil.e(TAG, "age=" + text);
			}
		});
		pick_height.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				LogUtil.e(TAG, "height=" + text);
			}
		});
		pick_sex.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				LogUtil.e(TAG, "sex=" + text);
			}
		});
		pick_type.setOnSelectListener(new PickerView.onSelectListener() {
			@Override
			public void onSelect(String text) {
				LogUtil.e(TAG, "type=" + text);
			}
		});

		// The pickers themselves take focus and keys. On key-down, UP and DOWN step the picker and
		// consume the event. RIGHT only logs and returns false, so normal focus movement still
		// happens. Every other key, and every key-up, also returns false.
		pick_age.setFocusable(true);
		pick_age.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_age.doPrevious(false);
						return true;

					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_age.doNext(false);
						return true;
					}
				}
				return false;
			}
		});
		pick_height.setFocusable(true);
		pick_height.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_height.doPrevious(false);
						return true;

					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_height.doNext(false);
						return true;
					}
				}
				return false;
			}
		});
		pick_sex.setFocusable(true);
		pick_sex.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_sex.doPrevious(false);
						return true;

					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_sex.doNext(false);
						return true;
					}
				}
				return false;
			}
		});
		pick_type.setFocusable(true);
		pick_type.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						LogUtil.e(TAG, "up");
						pick_type.doPrevious(false);
						return true;

					case KeyEvent.KEYCODE_DPAD_RIGHT:
						LogUtil.e(TAG, "right");
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						LogUtil.e(TAG, "down");
						pick_type.doNext(false);
						return true;
					}
				}
				return false;
			}
		});
	}
}
