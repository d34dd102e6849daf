/*
 * A Bmob record of one word with its meaning, source dictionary, a right count and lists of users
 * who got it right or wrong. Equality and hashing depend only on the English text, so the same
 * word from different dictionaries counts as equal in sets and maps.
 */
package com.evronex.entity.center;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;
import java.util.List;

public class Word extends BmobObject implements Serializable {

    private static final long serialVersionUID = 2255855623314797982L;
    private Integer rightCount;
    private String english;
    private String chinese;
    private String dic;
    private List<String> rightUsers;
    private List<String> wrongUsers;

    public Word() { }

    /**
     * Leaves chinese, the right count and both user lists null.
     */
    public Word(String english, String dic) {
        this.english = english;
        this.dic = dic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses an exact class match, so an instance of a subclass is never equal to a Word.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Word other = (Word) obj;
        // Two words with null English are equal to each other and to no word with text.
        if (english == null) {
            if (other.english != null) {
                return false;
            }
        } else if (!english.equals(other.english)) {
            return false;
        }
        return true;
    }

    public String getChinese() {
        return chinese;
    }

    public String getDic() {
        return dic;
    }

    public String getEnglish() {
        return english;
    }

    public Integer getRightCount() {
        return rightCount;
    }

    public List<String> getRightUsers() {
        return rightUsers;
    }

    public List<String> getWrongUsers() {
        return wrongUsers;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only english; a null english hashes to 31.
        return 31 + (english == null ? 0 : english.hashCode());
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setDic(String dic) {
        this.dic = dic;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public void setRightCount(Integer rightCount) {
        this.rightCount = rightCount;
    }

    public void setRightUsers(List<String> rightUsers) {
        this.rightUsers = rightUsers;
    }

    public void setWrongUsers(List<String> wrongUsers) {
        this.wrongUsers = wrongUsers;
    }

    public static enum WordType { WRONG, RIGHT }

}
