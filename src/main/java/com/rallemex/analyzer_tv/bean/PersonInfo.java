/*
 * Holds one person's profile as strings, keyed by role id and owning user id.
 */
package com.rallemex.analyzer_tv.bean;

public class PersonInfo {
    public String roleid;
	public String name;
	public String height;
	public String sex;
	public String age;
	public String strengthen;
	public String pic;
	public String userid;
}
