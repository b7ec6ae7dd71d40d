/*
 * Carries a registration reply: status code, message, user id, role id and picture.
 */
package com.rallemex.analyzer_tv.bean;

public class RegisterInfo {
	public String code;
	public String msg;
	public String uid;
	public String role_id;
	public String pic;
}
