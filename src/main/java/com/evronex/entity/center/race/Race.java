/*
 * Stores one head-to-head word race between two CetUser players as a Bmob cloud object. It holds
 * the words to answer and their count, the right and wrong tallies, a success flag, the time
 * taken, a status, a type and a stamp that identifies the race. The class only carries data: it
 * does not keep wordNum in step with the size of words, nor check right and wrong against wordNum,
 * so code that sets one of these must set the others.
 */
package com.evronex.entity.center.race;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.CetUser;

import java.util.List;

public class Race extends BmobObject {

    private static final long serialVersionUID = 1992967913253478043L;

    private String date; // 日期
    /**
     * right, wrong, success and type start at 0, 0, false and 0, so a new race can be read or
     * incremented without a null check. time, status, date, words and wordNum stay null until they
     * are set.
     */
    private Integer right = 0; // 正确数
    private Integer wrong = 0; // 错误数
    private Boolean success = false; // 是否成功

    private Integer time; // 比赛耗时
    private Integer status; // 比赛状态

    private CetUser playerOne; // 参赛选手1
    private CetUser playerTwo; // 参赛选手2

    private String stamp; // 唯一标示一场比赛
    private Integer type = 0; // 该场比赛属于哪种类型

    /**
     * Set on its own; getWordNum returns the separate wordNum field and is not computed from this
     * list.
     */
    private List<String> words; // 比赛需要回答的所有单词

    private Integer wordNum; // 该场比赛单词数量

    public String getDate() {
        return date;
    }

    public CetUser getPlayerOne() {
        return playerOne;
    }

    public CetUser getPlayerTwo() {
        return playerTwo;
    }

    public Integer getRight() {
        return right;
    }

    public String getStamp() {
        return stamp;
    }

    public Integer getStatus() {
        return status;
    }

    public Boolean getSuccess() {
        return success;
    }

    public Integer getTime() {
        return time;
    }

    public Integer getType() {
        return type;
    }

    public Integer getWordNum() {
        return wordNum;
    }

    public List<String> getWords() {
        return words;
    }

    public Integer getWrong() {
        return wrong;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPlayerOne(CetUser playerOne) {
        this.playerOne = playerOne;
    }

    public void setPlayerTwo(CetUser playerTwo) {
        this.playerTwo = playerTwo;
    }

    public void setRight(Integer right) {
        this.right = right;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWordNum(Integer wordNum) {
        this.wordNum = wordNum;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }

    public void setWrong(Integer wrong) {
        this.wrong = wrong;
    }
}
