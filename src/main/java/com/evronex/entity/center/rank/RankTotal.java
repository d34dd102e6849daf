/*
 * All-time ranking row for one user, stored as a Bmob object: a word total (wordNum), a record
 * count (recordNum) and a rank position. Through Rank it reports wordNum as the ranked value and
 * recordNum as the extra data.
 */
package com.evronex.entity.center.rank;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.CetUser;

public class RankTotal extends BmobObject implements Rank{

    private static final long serialVersionUID = -1458528739602921044L;
    private int wordNum;
    private int recordNum;
    private Integer rank;

    private CetUser user; // 该排行对应的用户信息

    public RankTotal() {

    }



    public RankTotal(CetUser user) {
        this.user = user;
    }

    @Override
    public Object getExtra() {
        // The int is boxed to an Integer, so this getExtra never returns null and reads 0 when
        // unset.
        return recordNum;
    }

    @Override
    public Integer getRank() {
        // An unset rank is null and reads as 0.
        return rank == null ? 0 : rank;
    }

    @Override
    public Integer getRankItem() {
        return wordNum;
    }

    public int getRecordNum() {
        return recordNum;
    }

    @Override
    public CetUser getUser() {
        return user;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRecordNum(int recordNum) {
        this.recordNum = recordNum;
    }

    public void setUser(CetUser user) {
        this.user = user;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

}
