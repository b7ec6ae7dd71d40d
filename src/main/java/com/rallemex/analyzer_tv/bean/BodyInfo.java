/*
 * Holds one body measurement for a role, with every value as a string and its date split into
 * year, month and day plus timestamp fields.
 */
package com.rallemex.analyzer_tv.bean;

public class BodyInfo {
	
	public String id;
	public String roleId;
	public String weight;
	public String muscle;
	public String adiposerate;
	public String moisture;
	public String visceralfat;
	public String bone;
	public String thermal;
	public String bmi;
	public String steel;
	public String score;
	public String year;
	public String month;
	public String day;
	public String stamp;
	public String timestamp;
	public String ctime;
}
