package com.rallemex.analyzer_tv.bean;

/**
 * Carries a verification reply: status code, message and user id string.
 */
public class Verify {
	public String code;
	public String msg;
	public String uid;
}
