/*
 * Holds one race-ranking row as a Bmob cloud object: a user, a ranking type, a record count, a
 * rank position and a stamp. It does not implement Rank and uses primitive ints, so num, rank and
 * type read 0 until set. The two-argument constructor fills only user and type.
 */
package com.evronex.entity.center.race;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.CetUser;

import java.io.Serializable;

@SuppressWarnings("serial")
public class RankRace extends BmobObject implements Serializable {

    private int num = 0; // 记录数
    private int rank; // 排名

    private String stamp; // 唯一标示一条数据

    private CetUser user; // 该排行对应的用户信息
    private int type; // 类型

    public RankRace() {

    }

    public RankRace(CetUser user, int type) {
        this.user = user;
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public int getRank() {
        return rank;
    }

    public String getStamp() {
        return stamp;
    }

    public int getType() {
        return type;
    }

    public CetUser getUser() {
        return user;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(CetUser user) {
        this.user = user;
    }

}
