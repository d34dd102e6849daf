/*
 * Weekly ranking row for one user, stored as a Bmob object. It is keyed by a week string given to
 * the constructor and holds a day value, a num count and a rank position. Through Rank it reports
 * num as the ranked value and an empty string as extra data.
 */
package com.evronex.entity.center.rank;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.CetUser;

public class RankWeek extends BmobObject implements Rank {

    private static final long serialVersionUID = -1914610886717012879L;

    private String week;
    /**
     * day and num are primitive ints and read 0 until set.
     */
    private int day;
    private int num;

    private Integer rank;

    private CetUser user; // 该排行对应的用户信息

    public RankWeek() {

    }

    public RankWeek(CetUser user, String week) {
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

    public int getNum() {
        return num;
    }

    @Override
    public Integer getRank() {
        // An unset rank is null and reads as 0.
        return rank == null ? 0 : rank;
    }

    @Override
    public Integer getRankItem() {
        return num;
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
