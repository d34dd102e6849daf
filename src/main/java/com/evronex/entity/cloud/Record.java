package com.evronex.entity.cloud;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.CetUser;
import com.evronex.entity.exam.Recitable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 存放在 BaaS 云端的记录
 * 与 CetUser 是多对一的关系
 */
@Table(name = "record")
public class Record extends BmobObject implements Recitable {

    private static final long serialVersionUID = 1510577369601794128L;

    @Column(name = "dicname")
    private String dicname;// 该单词所属的词典

    /**
     * wordindex is the local table id and autoGen is false, so it must be set before saving. It is
     * also the only field used by equals and hashCode.
     */
    @Column(name = "wordindex", isId = true, autoGen = false)
    private int wordindex; // 单词的索引

    @Column(name = "english")
    private String english; // 英文
    @Column(name = "chinese")
    private String chinese; // 中文

    /**
     * recitedtime, rightdate and wrongdate are Integer and stay null until set.
     */
    @Column(name = "recitedtime")
    private Integer recitedtime; // 背过的次数
    @Column(name = "rightdate")
    private Integer rightdate;

    @Column(name = "wrongdate")
    private Integer wrongdate;

    private CetUser user; // 数据所属的用户

    @Override
    public boolean equals(Object obj) {
        // Equality looks only at wordindex, so records with the same index but different dicname
        // or user compare equal.
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Record other = (Record) obj;
        if (wordindex != other.wordindex)
            return false;
        return true;
    }

    /**
     * @return the chinese
     */
    public String getChinese() {
        return chinese;
    }

    /**
     * @return the dic
     */
    public String getDic() {
        // Satisfies Recitable and returns the same value as getDicname.
        return dicname;
    }

    /**
     * @return the dicname
     */
    public String getDicname() {
        return dicname;
    }

    /**
     * @return the english
     */
    public String getEnglish() {
        return english;
    }

    /**
     * @return the recitedtime
     */
    public Integer getRecitedtime() {
        return recitedtime;
    }

    /**
     * @return the rightdate
     */
    public Integer getRightdate() {
        return rightdate;
    }

    @Override
    public int getType() {
        // Always TYPE_WORD, whatever the dictionary.
        return TYPE_WORD;
    }

    public CetUser getUser() {
        return user;
    }

    /**
     * @return the wordindex
     */
    public int getWordindex() {
        return wordindex;
    }

    /**
     * @return the wrongdate
     */
    public Integer getWrongdate() {
        return wrongdate;
    }

    @Override
    public int hashCode() {
        // Hash depends only on wordindex, matching equals. For example, index 5 gives 31 * 1 + 5 =
        // 36.
        final int prime = 31;
        int result = 1;
        result = prime * result + wordindex;
        return result;
    }

    /**
     * @param chinese the chinese to set
     */
    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    /**
     * @param dicname the dicname to set
     */
    public void setDicname(String dicname) {
        this.dicname = dicname;
    }

    /**
     * @param english the english to set
     */
    public void setEnglish(String english) {
        this.english = english;
    }

    /**
     * @param recitedtime the recitedtime to set
     */
    public void setRecitedtime(Integer recitedtime) {
        this.recitedtime = recitedtime;
    }

    /**
     * @param rightdate the rightdate to set
     */
    public void setRightdate(Integer rightdate) {
        this.rightdate = rightdate;
    }

    public void setUser(CetUser user) {
        this.user = user;
    }

    /**
     * @param wordindex the wordindex to set
     */
    public void setWordindex(int wordindex) {
        this.wordindex = wordindex;
    }

    /**
     * @param wrongdate the wrongdate to set
     */
    public void setWrongdate(Integer wrongdate) {
        this.wrongdate = wrongdate;
    }

}
