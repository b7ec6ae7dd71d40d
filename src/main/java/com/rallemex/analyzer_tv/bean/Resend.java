/*
 * Holds a single status code string returned for a resend request.
 */
package com.rallemex.analyzer_tv.bean;

public class Resend {
	public String code;
}
