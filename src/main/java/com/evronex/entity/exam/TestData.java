package com.evronex.entity.exam;

import android.util.SparseArray;

import java.io.Serializable;
import java.util.List;

public class TestData implements Serializable{

    /**
     * Holds the items, the word list, the model and the type of one test.
     */
    private SparseArray<TestItemData> testData;
    private List<Recitable> testWords;
    private TestModel testMode;
    private TestType testType;
    
    
    /**
     * Stores the given references without copying, so later changes the caller makes to the list
     * or array show here.
     */
    public TestData(SparseArray<TestItemData> testData, List<Recitable> testWords,
            TestModel testMode, TestType testType) {
        super();
        this.testData = testData;
        this.testWords = testWords;
        this.testMode = testMode;
        this.testType = testType;
    }
    /**
     * @return the testData
     */
    public SparseArray<TestItemData> getTestData() {
        return testData;
    }
    /**
     * @return the testMode
     */
    public TestModel getTestMode() {
        return testMode;
    }
    /**
     * @return the testType
     */
    public TestType getTestType() {
        return testType;
    }
    /**
     * @return the testWords
     */
    public List<Recitable> getTestWords() {
        return testWords;
    }
    /**
     * @param testData the testData to set
     */
    public void setTestData(SparseArray<TestItemData> testData) {
        this.testData = testData;
    }
    /**
     * @param testMode the testMode to set
     */
    public void setTestMode(TestModel testMode) {
        this.testMode = testMode;
    }
    /**
     * @param testType the testType to set
     */
    public void setTestType(TestType testType) {
        this.testType = testType;
    }
    /**
     * @param testWords the testWords to set
     */
    public void setTestWords(List<Recitable> testWords) {
        this.testWords = testWords;
    }

    public enum TestModel {

        NONE,

        MODEL_1,
        MODEL_2,
        MODEL_3;
    }

    public enum TestType {
        TEST,
        CHALLENGE,
        RACE;
    }

}
