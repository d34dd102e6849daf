/*
 * Handles the reply to loadWeekRank: an error or empty list is ignored; otherwise the first
 * RankWeek becomes a header string, cached under "exam_header_week" so addHeader can reuse it, and
 * sent as message 1101 for the handler to add to the list.
 */
package com.evronex.practice;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.evronex.entity.CetUser;
import com.evronex.entity.center.rank.RankWeek;

import java.util.List;

final class WeekRankListener extends FindListener<RankWeek> {
    private ModelFourFragment fragment;

    WeekRankListener(ModelFourFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void done(List<RankWeek> list, BmobException e) {
        if (e != null || list.isEmpty()) {
            return;
        }
        RankWeek rankWeek = list.get(0);
        CetUser user = rankWeek.getUser();
        // A null or empty declaration is replaced by a fixed slogan, so the third field is never
        // empty.
        String declaration = (user.getRankDeclaration() != null && user.getRankDeclaration().length() > 0) ? user.getRankDeclaration() : "好好学习，天天背词！";
        // Four '|' fields, for example "id|Week No.3\tname|declaration|120";
        // HeaderLikeClickListener splits on them.
        String header = user.getObjectId()
                + "|Week No." + rankWeek.getRank() + "\t"
                + user.getAlias() + "|" + declaration + "|" + rankWeek.getNum();
        fragment.cache.put("exam_header_week", header, 290);
        fragment.handler.sendMessage(fragment.handler.obtainMessage(1101, header));
    }
}
