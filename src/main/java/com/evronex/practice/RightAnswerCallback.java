/*
 * Runs after WordDatabase.markRightAnswer completes: it shows the word's history in the edit text
 * again and removes the word from the cached wrong list through saveWrong, which also syncs the
 * record.
 */
package com.evronex.practice;

import com.evronex.challenge.AnswerCallback;
import com.evronex.widget.exam.spelling.TestEnglishEditText;

final class RightAnswerCallback implements AnswerCallback {

    private TestEnglishEditText editText;
    private String english;
    private String dic;
    private ModelFourDataChangedListener listener;

    RightAnswerCallback(ModelFourDataChangedListener listener, TestEnglishEditText editText, String english, String dic) {
        this.listener = listener;
        this.editText = editText;
        this.english = english;
        this.dic = dic;
    }

    @Override
    public void onComplete() {
        editText.queryHistory(english);
        listener.fragment.saveWrong(english, dic, true);
    }
}
