/*
 * Receives race results from RaceChallenge.startRaceAgainst: messages become toasts. Loaded words
 * replace the activity's TestData with an empty item map in RACE mode before initData rebuilds the
 * list, so the new adapter masks words.
 */
package com.evronex.practice;

import android.util.SparseArray;

import util.ui.tip.TipHelper;

import com.evronex.challenge.ChallengeCallback;
import com.evronex.entity.exam.Recitable;
import com.evronex.entity.exam.TestData;
import com.evronex.entity.exam.TestItemData;

import java.util.List;

final class RaceChallengeCallback implements ChallengeCallback {

    private ModelFourFragment fragment;

    RaceChallengeCallback(ModelFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showMessage(String msg) {
        TipHelper.showToast(fragment.activity, msg);
    }

    @Override
    public void onWordsLoaded(List<Recitable> words) {
        TestData data = new TestData(new SparseArray<TestItemData>(), words, TestData.TestModel.MODEL_1, TestData.TestType.RACE);
        fragment.activity.setTestData(data);
        fragment.testType = TestData.TestType.RACE;
        fragment.initData();
    }
}
