/*
 * Runs after WordDatabase.markWrongAnswer completes and adds the word to the cached wrong list
 * through saveWrong, which syncs it unless it was already listed.
 */
package com.evronex.practice;

import com.evronex.challenge.AnswerCallback;

final class WrongAnswerCallback implements AnswerCallback {

    private ModelFourDataChangedListener listener;
    private String english;
    private String dic;

    WrongAnswerCallback(ModelFourDataChangedListener listener, String english, String dic) {
        this.listener = listener;
        this.english = english;
        this.dic = dic;
    }

    @Override
    public void onComplete() {
        listener.fragment.saveWrong(english, dic, false);
    }
}
