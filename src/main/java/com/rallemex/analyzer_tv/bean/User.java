/*
 * Holds a user's id, name, password, phone and email as strings.
 */
package com.rallemex.analyzer_tv.bean;

public class User {
	public String id;
	public String name;
	public String pwd;
	public String phone;
	public String email;
}
