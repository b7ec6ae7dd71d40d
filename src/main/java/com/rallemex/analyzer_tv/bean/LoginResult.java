/*
 * Carries a login reply: status code, message, user id and the user's roles.
 */
package com.rallemex.analyzer_tv.bean;

import java.util.List;

public class LoginResult {
	public String code;
	public String msg;
	public String uid;
	public List<Role> roleInfo;
}
