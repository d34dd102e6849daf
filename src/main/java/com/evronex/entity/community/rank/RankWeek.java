/*
 * Weekly ranking row for one user and week string, with a count, a day number and a nullable rank.
 * Through Rank it ranks by count and gives the day number from getExtra(String). getSymbol labels
 * the row with the week's start date, and an unset rank reads as 0.
 */
package com.evronex.entity.community.rank;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.com.CetUser;

public class RankWeek extends BmobObject implements Rank {

	private static final long serialVersionUID = -1914610886717012879L;

	private CetUser user;
	private String week;
	private int num;
	private int day;
	private Integer rank;

	public RankWeek() {
	}

	public RankWeek(CetUser user, String week) {
		super();
		this.user = user;
		this.week = week;
	}

	public int getDay() {
		return day;
	}

	@Override
	public Object getExtra() {
		return "";
	}

	@Override
	public Object getExtra(String condition) {
		return day;
	}

	public int getNum() {
		return num;
	}

	@Override
	public int getRank() {
		return rank == null ? 0 : rank;
	}

	@Override
	public int getRankItem() {
		return this.num;
	}

	@Override
	public String getSymbol() {
		// Week "150309" yields "本周 15年03月09日起". A null week leaves "本周 " with its trailing space.
		// A string of five or fewer characters is appended verbatim.
		String result = "本周 ";
		if (this.week != null) {
			char[] cs = this.week.toCharArray();
			if (cs.length > 5) {
				result += "" + cs[0] + cs[1] + "年" + cs[2] + cs[3] + "月" + cs[4]
						+ cs[5] + "日起";
			} else {
				result += this.week;
			}
		}
		return result;
	}

	public CetUser getUser() {
		return user;
	}

	public String getWeek() {
		return week;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setUser(CetUser user) {
		this.user = user;
	}

	public void setWeek(String week) {
		this.week = week;
	}

}
