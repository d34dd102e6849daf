/*
 * Common view of a ranking row, so date, total and week rankings can be read alike for position,
 * ranked value, extra data and user.
 */
package com.evronex.entity.center.rank;

import com.evronex.entity.CetUser;

import java.io.Serializable;

public interface Rank extends Serializable {

    // 额外数据
    public abstract Object getExtra();

    // 排行
    public abstract Integer getRank();

    // 排行的内容
    public abstract Integer getRankItem();

    // 该排行对应的用户
    public abstract CetUser getUser();

    // 排行的种类
    public enum RankType {
        DATE, TOTAL, WEEK
    }
}
