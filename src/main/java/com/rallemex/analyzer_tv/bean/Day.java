/*
 * Holds a single day value as a string, listed under a MyTime month.
 */
package com.rallemex.analyzer_tv.bean;

public class Day {
	public String day;
}
