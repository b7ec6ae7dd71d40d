/*
 * Carries a record reply: code, message, two BodyInfo lists and an end time string.
 */
package com.rallemex.analyzer_tv.bean;

import java.util.List;

public class RecordResult {
	public String code;
	public String msg;
	public List<BodyInfo> data;
	
	public String endtime;
	public List<BodyInfo> measurelist;
}
