/*
 * Turns body measurements into integer scores. Each method starts from a base and adds or
 * subtracts a fixed step for each increment of the input. The methods share no state.
 */
package com.rallemex.analyzer_tv.util;

public class ChangeScore {

	/**
	 * 评级 BMI 分值范围12-53，以22为分界
	 * 
	 * @param bmi
	 * @return 超出范围返回0
	 */
	public static int getBmiValue(int bmi) {
		int base = 0;
		if (bmi < 12 || bmi > 53) {
			return base;
		}
		if (bmi <= 22) {
			base = 57;
			// Half-unit steps add 1 below 18 and 2 from 18 on, so 12 scores 58 and 22 scores
			// 57+12+18=87.
			for (float i = 12; i <= bmi; i += 0.5) {
				if (i < 18) {
					base++;
				} else {
					base += 2;
				}
			}
		} else {
			base = 70;
			// Above 22 the score restarts at 70 and loses 2 per whole BMI, so 24 scores 68.
			for (float i = 23; i < bmi; i += 0.5) {
				base--;
			}
		}
		return base;
	}

	/**
	 * 评分 体重 分值范围36-162，以68为分界
	 * 
	 * @param wei
	 * @return 超出范围返回0
	 */
	public static int getWeiValue(int wei) {
		int base = 0;
		if (wei < 36 || wei > 162) {
			return base;
		}
		
		if (wei <= 68) {
			int x = wei - 36;
			base = 57;
			// Counts 1.5 kg steps, so 68 scores 79, while 69 restarts at 85 and 72 scores 83.
			for (float i = 0; i < x; i += 1.5) {
				base++;
			}
			
		} else {
			base = 85;
			for (float i = 69; i < wei; i += 1.5) {
				base--;
			}
		}
		return base;
	}

	/**
	 * 评级 脂肪率
	 * 
	 * @param sex
	 * @param adi
	 * @return 超出范围返回0
	 */
	public static int getAdiposerate(int sex, int adi) {
		int base = 50;
		if (sex == 0) {
			if (adi > 50) {
				return 0;
			}
			// For sex 0, 15 scores 80; 16 restarts at 78 and each point above it loses 2.
			if (adi < 16) {
				for (int i = 0; i < adi; i++) {
					base = base + 2;
				}
			} else {
				base = 78;
				for (int i = 16; i < adi; i++) {
					base = base - 2;
				}
			}
		} else if (sex == 1) {
			if (adi < 10 || adi > 60) {
				return 0;
			}
			// Exactly 10 takes the else branch, where the loop never runs, so it scores 78.
			if (adi > 10 && adi <= 25) {
				for (int i = 10; i < adi; i++) {
					base = base + 2;
				}
			} else {
				base = 78;
				for (int i = 26; i < adi; i++) {
					base = base - 2;
				}
			}
		}
		return base;
	}

	/**
	 * 评级 肌肉
	 * 
	 * @param sex
	 * @param mus
	 * @return 超出范围返回50
	 */
	public static int getMuscle(int sex, int mus) {
		int base = 50;
		if (sex == 0) {
			if (mus < 32 || mus > 64) {
				return base;
			}
			// Exactly 32 (or 29 for sex 1) takes the else branch and scores 78 (or 80).
			if (mus > 32 && mus < 50) {
				for (int i = 32; i < mus; i++) {
					base = base + 2;
				}
			} else {
				base = 78;
				for (int i = 50; i < mus; i++) {
					base = base - 2;
				}
			}
		} else if (sex == 1) {
			if (mus < 29 || mus > 45) {
				return base;
			}
			if (mus > 29 && mus < 38) {
				// Half-unit steps add 4 per point, so 30 scores 54; 38 scores 78 because the
				// inclusive loop runs once.
				for (float i = 29; i < mus; i += 0.5) {
					base = base + 2;
				}
			} else {
				base = 80;
				for (float i = 38; i <= mus; i += 0.5) {
					base = base - 2;
				}
			}
		}
		return base;
	}

	/**
	 * 评级 水分
	 * 
	 * @param sex
	 * @param moi
	 * @return 低于范围返回0
	 */
	public static int getMoisture(int sex, int moi) {
		int base = 50;
		if (sex == 0) {
			if (moi < 30) {
				return 0;
			}
			if (moi > 70) {
				return 90;
			}
			// Scores 50 plus the distance above 30, so 70 scores 90; sex 1 counts from 25 instead.
			for (int i = 30; i < moi; i++) {
				base++;
			}
		} else if (sex == 1) {
			if (moi < 25 || moi > 65) {
				return 0;
			}
			for (int i = 25; i < moi; i++) {
				base++;
			}
		}
		return base;
	}

	/**
	 * 评级 内脏
	 * 
	 * @param vis
	 * @return 大于20返回0
	 */
	public static int getVisceralfat(int vis) {
		int base = 86;
		if (vis <= 20) {
			// Each level above 1 subtracts 2, so 20 scores 48, and 1 or below stays 86.
			for (int i = 1; i < vis; i++) {
				base -= 2;
			}
		} else {
			return 0;
		}
		return base;
	}
}
