/*
 * Holds the display unit and target weight with their defaults. No setters exist, so every
 * instance reports kg and Common.GOAL_WEIGHT.
 */
package com.rallemex.analyzer_tv.bean;

import com.rallemex.analyzer_tv.Common;

/**
 * 用户设置: 重量单位(kg/lb)和目标体重(kg)。
 */
public class UserInfo {
	private boolean kgOrLb = true;//true为kg, false为lb
	private float goalWeight = Common.GOAL_WEIGHT;//目标体重(kg)

	public boolean isKgOrLb() {
		return kgOrLb;
	}

	public float getGoalWeight() {
		return goalWeight;
	}
}
