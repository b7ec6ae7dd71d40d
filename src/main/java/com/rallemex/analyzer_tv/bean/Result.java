/*
 * Carries a generic reply: a status code, a message and a picture string.
 */
package com.rallemex.analyzer_tv.bean;

public class Result {
	public String code;
	public String msg;
	public String pic;
}
