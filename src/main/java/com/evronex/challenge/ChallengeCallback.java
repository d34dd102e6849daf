package com.evronex.challenge;

import com.evronex.entity.exam.Recitable;

import java.util.List;

/** 挑战事件回调
 *
 */
public interface ChallengeCallback {
    /** 需要显示Toast时触发
     *
     */
    void showMessage(String message);

    /** 云足迹加载完毕后触发
     */
    void onWordsLoaded(List<Recitable> wordEntities);
}
