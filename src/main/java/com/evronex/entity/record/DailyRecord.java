package com.evronex.entity.record;

/**
 * One day's study record, a row of the dailyrecords table: the date (yyMMdd), the number of words
 * studied and the time spent.
 */
public class DailyRecord {

	private String date;
	private int num;
	private int time;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
}
