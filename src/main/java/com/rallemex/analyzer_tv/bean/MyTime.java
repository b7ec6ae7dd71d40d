/*
 * Groups day entries under one month; the list starts empty rather than null.
 */
package com.rallemex.analyzer_tv.bean;

import java.util.ArrayList;
import java.util.List;

public class MyTime {
	public String month;
	public List<Day> dayList = new ArrayList<Day>();
}
