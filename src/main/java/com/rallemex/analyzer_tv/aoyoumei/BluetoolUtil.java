/*
 * Receives body-scale readings by running a Bluetooth LE scan and reading the manufacturer data in
 * each advertisement. startScan stores the caller's Handler in static state, and the scan callback
 * turns the first record that parse accepts into a BodyInfo. It then stops the scan and posts one
 * message whose what is Common.DZC_WEIGHT, whose arg1 is the impedance and whose obj is the
 * BodyInfo. stopScan clears the handler, so any callbacks that arrive after it return without
 * posting.
 */
package com.rallemex.analyzer_tv.aoyoumei;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import com.rallemex.analyzer_tv.Common;
import com.rallemex.analyzer_tv.bean.BodyInfo;
import com.rallemex.analyzer_tv.util.LogUtil;

/**
 * 体脂秤连接: 用蓝牙LE扫描接收秤的广播数据.
 * 厂商数据(AD类型0xFF)在2字节厂商号后是8个大端无符号16位数: 体重x10(kg), 阻抗(欧),
 * 脂肪率x10(%), 水分率x10(%), 肌肉率x10(%), 骨量x10(kg), 内脏脂肪等级, 基础代谢(kcal).
 */
public class BluetoolUtil {
	private static final String TAG = "BluetoolUtil";
	public static BluetoothAdapter mBluetoothAdapter;
	/**
	 * Doubles as the "scan active" flag: null means results are dropped.
	 */
	private static Handler mHandler;

	private static final BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
		@Override
		public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			int[] values = parse(scanRecord);
			// Taken into a local before stopScan, because stopScan sets mHandler to null.
			Handler handler = mHandler;
			if (values == null || handler == null) {
				return;
			}
			// Stopping before posting means one scan delivers at most one reading.
			stopScan();
			BodyInfo info = new BodyInfo();
			// Raw values are tenths, so a raw 700 becomes "70.0" kg; values[6] and values[7] are
			// stored unscaled.
			info.weight = String.valueOf(values[0] / 10f);
			info.adiposerate = String.valueOf(values[2] / 10f);
			info.moisture = String.valueOf(values[3] / 10f);
			info.muscle = String.valueOf(values[4] / 10f);
			info.bone = String.valueOf(values[5] / 10f);
			info.visceralfat = String.valueOf(values[6]);
			info.thermal = String.valueOf(values[7]);
			LogUtil.e(TAG, "weight=" + info.weight + " impedance=" + values[1]);
			// Impedance is sent in arg1 instead of on BodyInfo, so the receiver has to read it
			// from the message.
			handler.obtainMessage(Common.DZC_WEIGHT, values[1], 0, info).sendToTarget();
		}
	};

	/** 开始接收秤的数据, 结果发给handler */
	public static void startScan(Handler handler) {
		mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (mBluetoothAdapter == null) {
			// Reports with what -1 and a text obj, and returns before any scan state is set.
			handler.obtainMessage(-1, "设备不支持蓝牙").sendToTarget();
			return;
		}
		if (!mBluetoothAdapter.isEnabled()) {
			// enable() only requests that the radio be switched on; the scan is started straight
			// after without waiting for it.
			mBluetoothAdapter.enable();
		}
		// Set before the scan starts, so the first callback already finds a handler.
		mHandler = handler;
		mBluetoothAdapter.startLeScan(mLeScanCallback);
	}

	public static void stopScan() {
		mHandler = null;
		if (mBluetoothAdapter != null) {
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
		}
	}

	/** 取广播中的厂商数据, 不是秤的数据时返回null */
	private static int[] parse(byte[] record) {
		// Walks AD structures, each a length byte followed by that many bytes, so the next one
		// starts at i + length + 1. A length byte of 0 ends the walk.
		for (int i = 0; record != null && i + 1 < record.length && record[i] != 0; i += (record[i] & 0xFF) + 1) {
			int length = record[i] & 0xFF;
			// A length of 19 covers the type byte, the 2-byte manufacturer id and eight 2-byte
			// values. The check on i + length keeps every read index below record.length.
			if ((record[i + 1] & 0xFF) == 0xFF && length >= 19 && i + length < record.length) {
				int[] values = new int[8];
				for (int k = 0; k < 8; k++) {
					// Big-endian join: bytes 0x02 and 0xBC give 0x02BC = 700.
					values[k] = ((record[i + 4 + 2 * k] & 0xFF) << 8) | (record[i + 5 + 2 * k] & 0xFF);
				}
				return values;
			}
		}
		return null;
	}
}
