/*
 * Holds one row of an interaction ranking as a Bmob cloud object and serves it through the Rank
 * interface. getRankItem reports num as the ranked value, and getRank returns the stored position
 * as is, which is null until setRank is called.
 */
package com.evronex.entity.center.interact;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.CetUser;
import com.evronex.entity.center.rank.Rank;

/**
 * 交互排行需要的数据信息
 */
public class RankInteract extends BmobObject implements Rank {

    private String stamp; // 唯一标示一条数据

    private CetUser user; // 该排行对应的用户信息
    private Integer rank; // 排名

    private Integer type; // 类型

    /**
     * 排行的具体内容
     */
    private Integer num;

    /**
     * Returns null, while RankDate and RankWeek return an empty string, so code reading extra data
     * across Rank types must handle both.
     */
    public Object getExtra(){
        return null;
    }

    public Integer getNum() {
        return num;
    }

    public Integer getRank(){
        return rank;
    }

    @Override
    public Integer getRankItem() {
        return num;
    }

    public String getStamp() {
        return stamp;
    }

    public Integer getType() {
        return type;
    }

    @Override
    public CetUser getUser() {
        return user;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUser(CetUser user) {
        this.user = user;
    }

}
