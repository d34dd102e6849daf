/*
 * A Bmob object holding a user's credit figures (num, rank, level) as nullable Integers, plus the
 * owning CetUser. Its accessors only read and write fields.
 */
package com.evronex.entity.center;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.CetUser;

import java.io.Serializable;

public class Credits extends BmobObject implements Serializable {

    private static final long serialVersionUID = -560497082200266911L;
    private Integer num;
    private Integer rank;
    private Integer level;
    /**
     * Setting this does not update the user's credits field, so each side of the link must be set
     * separately.
     */
    private CetUser user;

    public Integer getLevel() {
        return level;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getRank() {
        return rank;
    }

    public CetUser getUser() {
        return user;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setUser(CetUser user) {
        this.user = user;
    }

}
