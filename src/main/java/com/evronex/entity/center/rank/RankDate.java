/*
 * Daily ranking row for one user, stored as a Bmob object: a date, a recited count (num), a time
 * and a rank position. Through Rank it reports num as the ranked value and an empty string as
 * extra data.
 */
package com.evronex.entity.center.rank;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.CetUser;

public class RankDate extends BmobObject implements Rank {

    private static final long serialVersionUID = -994242140010691774L;

    // 日期、背词、时间
    private String date;
    /**
     * num and time are primitive ints, so they read 0 until set.
     */
    private int num;
    private int time;

    private Integer rank;

    private CetUser user; // 该排行对应的用户信息

    public RankDate() {

    }

    public RankDate(CetUser user) {
        this.user = user;
    }

    public String getDate() {
        return date;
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
        // rank is an Integer that stays null until setRank runs; returning 0 instead keeps callers
        // that unbox the result from failing.
        return rank == null ? 0 : rank;
    }

    @Override
    public Integer getRankItem() {
        return num;
    }

    public int getTime() {
        return time;
    }

    public CetUser getUser() {
        return user;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUser(CetUser user) {
        this.user = user;

    }

}
