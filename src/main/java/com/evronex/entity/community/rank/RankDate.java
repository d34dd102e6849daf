/*
 * Daily ranking row for one user, holding a date string, a count, a duration in seconds and a
 * nullable rank. Through Rank, getRankItem gives the count and getExtra(String) formats the
 * seconds as hours, minutes and seconds text. getSymbol turns a six-character date into a labelled
 * date, and the no-argument getExtra returns an empty string.
 */
package com.evronex.entity.community.rank;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.com.CetUser;

public class RankDate extends BmobObject implements Rank {

	private static final long serialVersionUID = -994242140010691774L;

	private CetUser user;
	private String date;
	private int num;
	private int time;
	private Integer rank;

	@Override
	public int getRank() {
		// An unset rank reads as 0 rather than throwing on unboxing.
		return rank == null ? 0 : rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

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

	public CetUser getUser() {
		return user;
	}

	public void setUser(CetUser user) {
		this.user = user;
	}

	public RankDate(CetUser user) {
		super();
		this.user = user;
	}

	public RankDate() {
	}

	@Override
	public int getRankItem() {
		return this.num;
	}

	@Override
	public Object getExtra() {
		return "";
	}

	@Override
	public Object getExtra(String condition) {
		// Example: time 3725 gives 3725/3600=1 for "1 小时", then (3725%3600)/60=2 for "2 分", then
		// 3725%60=5 for "5 秒". The result is "1 小时2 分5 秒". Under one hour the hours part is
		// omitted.
		String timeStr = "";
		if (time / 3600 > 0) {
			timeStr += time / 3600 + " 小时";
		}
		timeStr += time % 3600 / 60 + " 分";
		timeStr += time % 60 + " 秒";
		return timeStr;
	}

	@Override
	public String getSymbol() {
		if (this.date == null) {
			return "本日";
		}
		// Date "150312" becomes "15年03月12日". Only the first six characters are used, strings of
		// five or fewer come back unchanged, and null gives "本日".
		char[] cs = this.date.toCharArray();
		if (cs.length > 5) {
			return "" + cs[0] + cs[1] + "年" + cs[2] + cs[3] + "月" + cs[4]
					+ cs[5] + "日";
		} else {
			return this.date;
		}
	}

}
