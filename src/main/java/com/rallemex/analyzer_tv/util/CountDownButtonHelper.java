/*
 * Counts down on a TextView, keeping it disabled while it shows the label plus the remaining
 * seconds. When the count ends it re-enables the view, shows retry text and calls the optional
 * listener.
 */
package com.rallemex.analyzer_tv.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownButtonHelper {

	private CountDownTimer countDownTimer;
	private TextView textView;
	private OnFinishListener listener;

	public CountDownButtonHelper(final TextView textView, final String defaultString, int second, int interval) {
		this.textView = textView;
		//间隔比整秒数少 10 毫秒
		countDownTimer = new CountDownTimer(second * 1000, interval * 1000-10) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The extra 15 ms stops integer division from showing one second too few: 59990 ms
				// shows 60.
				textView.setText(defaultString + "(" + (millisUntilFinished+15) / 1000 + "秒" + ")");
				LogUtil.e("911", "time = " + millisUntilFinished + " text = " + (millisUntilFinished+15) / 1000);
			}

			@Override
			public void onFinish() {
				textView.setEnabled(true);
				textView.setText("重新获取");
				if (listener != null) {
					listener.finish();
				}

			}
		};
	}

	public void start() {
		textView.setEnabled(false);
		countDownTimer.start();
	}

	public void cancel() {
		textView.setEnabled(true);
		countDownTimer.cancel();
	}

	public void setOnFinishListener(OnFinishListener listener) {
		this.listener = listener;
	}

	public interface OnFinishListener {
		public void finish();
	}

}
