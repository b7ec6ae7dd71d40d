/*
 * Holds one role's profile strings for a user; it is Serializable, so it can be written with Java
 * serialization.
 */
package com.rallemex.analyzer_tv.bean;

import java.io.Serializable;

public class Role implements Serializable{
	public String userId;
	public String roleid;
	public String name;
	public String height;
	public String sex;
	public String age;
	public String strengthen;
	public String pic;
	
	

}
