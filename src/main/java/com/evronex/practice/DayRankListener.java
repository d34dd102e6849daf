/*
 * Handles the reply to loadDayRank in the same way as the weekly query: the first RankDate becomes
 * a four-field '|' header, cached under "exam_header_day" and sent as message 1101 for
 * ModelFourHandler to add as a section title.
 */
package com.evronex.practice;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.evronex.entity.CetUser;
import com.evronex.entity.center.rank.RankDate;

import java.util.List;

final class DayRankListener extends FindListener<RankDate> {
    private ModelFourFragment fragment;

    DayRankListener(ModelFourFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void done(List<RankDate> list, BmobException e) {
        // Cleared on any reply, which lets addHeader start queries again.
        fragment.headersLoading = false;// 标志不在加载
        // Errors and empty lists leave the header uncached, so a later addHeader call queries
        // again.
        if (e != null || list.isEmpty()) {
            return;
        }
        RankDate rankDate = list.get(0);
        CetUser user = rankDate.getUser();
        String declaration = (user.getRankDeclaration() != null && user.getRankDeclaration().length() > 0) ? user.getRankDeclaration() : "好好学习，天天背词！";
        // Same layout as the weekly header, for example "id|Day No.2\tname|declaration|80".
        String header = user.getObjectId()
                + "|Day No." + rankDate.getRank() + "\t" + user.getAlias()
                + "|" + declaration + "|" + rankDate.getNum();
        fragment.cache.put("exam_header_day", header,
                290);
        fragment.handler.sendMessage(fragment.handler.obtainMessage(1101, header));
    }
}
