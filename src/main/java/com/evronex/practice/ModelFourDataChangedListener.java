/*
 * Reacts to answer changes in the spelling grid; views other than TestEnglishEditText are ignored
 * and the word is looked up by position. A correct spelling is marked in WordDatabase, with
 * RightAnswerCallback removing the word from the wrong list; the listener then bumps the count,
 * refreshes the list, notifies a race, checks the daily target and vibrates for 20 ms. A wrong
 * spelling is marked and then added to the wrong list by WrongAnswerCallback.
 */
package com.evronex.practice;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;

import com.evronex.challenge.RaceChallenge;
import com.evronex.challenge.WordDatabase;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.TestData;
import com.evronex.entity.exam.TestItemData;
import com.evronex.widget.exam.spelling.TestEnglishEditText;

final class ModelFourDataChangedListener implements TestItemData.OnDataChangedListener {

    final ModelFourFragment fragment;

    ModelFourDataChangedListener(ModelFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(View view, int pos, int status) {
        if (!(view instanceof TestEnglishEditText)) {
            return;
        }
        final TestEnglishEditText editText = (TestEnglishEditText) view;
        Recitable recitable = fragment.words.get(pos);
        final String english = recitable.getEnglish();
        final String dic = recitable.getDic();
        // Any status other than SPELL_CORRECT or SPELL_WRONG does nothing.
        if (status == SPELL_CORRECT) {
            // 标记已拼对
            WordDatabase.markRightAnswer(fragment.getActivity(), english,
                    dic, new RightAnswerCallback(this, editText, english, dic));
            fragment.incrementCount();
            // The history is shown now and again by RightAnswerCallback once the database write
            // completes.
            editText.queryHistory(english); // 直接显示
            fragment.adapter.notifyDataSetChanged();
            if (fragment.testType == TestData.TestType.RACE) {
                RaceChallenge.onRightAnswer(fragment.activity);
            }
            // 确认达成目标？
            fragment.activity.updateDailyTarget();
            // 振动一下
            Vibrator v = (Vibrator) fragment.getActivity().getSystemService(
                    Context.VIBRATOR_SERVICE);
            v.vibrate(20L);
        } else if (status == SPELL_WRONG) {
            WordDatabase.markWrongAnswer(english, dic, new WrongAnswerCallback(this, english, dic));
        }
    }
}
