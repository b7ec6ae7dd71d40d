/*
 * Builds SpannableStrings that color one range of text and resize another. Each method colors
 * [start, end) and sets a size on [start, lest). Every method but the title one uses a fixed 18dp
 * size. The color span is exclusive-inclusive, so text inserted at its end takes the color, while
 * the size span does not grow.
 */
package com.rallemex.analyzer_tv.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.rallemex.analyzer_tv.MyApp;
import com.rallemex.analyzer_tv.R;

public class SetColerUtils {
	
	/**
	 * Example: text "Score: 95" with start 7, end 9 and lest 9 gives a yellow 18dp "95". Indexes
	 * past the text length make setSpan throw IndexOutOfBoundsException.
	 */
	public static SpannableString setColerYellow(String text, int start, int end, int lest){
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new ForegroundColorSpan(Color.YELLOW), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字体颜色修饰
		// The true flag makes 18 a dip value, so it scales with screen density.
		sp.setSpan(new AbsoluteSizeSpan(18, true), start, lest, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置绝对字体大小
		return sp;
	}
	public static SpannableString setColerBlue(String text, int start, int end, int lest){
		SpannableString sp = new SpannableString(text);
		sp.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字体颜色修饰
		sp.setSpan(new AbsoluteSizeSpan(18, true), start, lest, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置绝对字体大小
		return sp;
	}
	public static SpannableString setColerRed(String text, int start, int end, int lest){

		SpannableString sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(Color.RED), start, end,
              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字体颜色修饰
		sp.setSpan(new AbsoluteSizeSpan(18, true), start, lest, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置绝对字体大小
       return sp;
	}
	public static SpannableString setColerGreen(String text, int start, int end, int last){
		SpannableString sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(Color.GREEN), start, end,
              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字体颜色修饰
		sp.setSpan(new AbsoluteSizeSpan(18, true), start, last, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置绝对字体大小
        return sp;
	}
	public static SpannableString setColerQing(String text, int start, int end, int lest){
		SpannableString sp = new SpannableString(text);
        // parseColor takes a #RRGGBB string; a malformed one throws IllegalArgumentException.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#96CDCD")), start, end,
              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字体颜色修饰
        sp.setSpan(new AbsoluteSizeSpan(18, true), start, lest, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置绝对字体大小
        return sp;
	}
	
	public static SpannableString setColerDanLan(String text, int start, int end, int lest){
		SpannableString sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#EE7600")), start, end,
              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字体颜色修饰
        sp.setSpan(new AbsoluteSizeSpan(18, true), start, lest, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置绝对字体大小
        return sp;
	}
	
	public static SpannableString setTitleColerDanLan(String text, int start, int end, int lest){
		SpannableString sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#d71345")), start, end,
              Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 字体颜色修饰
        // The tv_size resource must hold a plain integer, or parseInt throws
        // NumberFormatException.
        String size = MyApp.getInstance().getResources().getString(R.string.tv_size);
        int isize = Integer.parseInt(size); 
        // Unlike the other methods, the size span starts at index 0, so everything before lest is
        // resized even when start is later.
        sp.setSpan(new AbsoluteSizeSpan(isize, true), 0, lest, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置绝对字体大小
        return sp;
	}
}
