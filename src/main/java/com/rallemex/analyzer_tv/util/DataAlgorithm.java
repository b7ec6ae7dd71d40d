package com.rallemex.analyzer_tv.util;

/**
 * 数据换算。
 */
public class DataAlgorithm {

	/**
	 * 千克转换为磅 (1 kg = 2.2046226 lb)。
	 */
	public static float kgTolb(float kg) {
		// Example: 70 kg gives about 154.32 lb.
		return kg * 2.2046226f;
	}
}
