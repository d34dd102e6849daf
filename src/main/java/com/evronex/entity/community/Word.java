/*
 * Bmob object for a vocabulary entry. It holds Chinese and English text, a dictionary name, a
 * correct-answer count, and two lists of user identifiers for right and wrong answers. Identity
 * rests on the English text alone, and equals and hashCode ignore every other field. The same
 * English word taken from two dictionaries therefore compares equal and occupies one slot in a
 * set.
 */
package com.evronex.entity.community;

import cn.bmob.v3.BmobObject;

import java.io.Serializable;
import java.util.List;

public class Word extends BmobObject implements Serializable {

	private static final long serialVersionUID = 2255855623314797982L;
	private String chinese;
	private String english;
	/**
	 * Boxed, and neither constructor sets it, so it reads null until assigned.
	 */
	private Integer rightCount;
	/**
	 * Both user lists start null. Callers must create a list before adding to it.
	 */
	private List<String> rightUsers;
	private List<String> wrongUsers;

	private String dic;					// 所属词典

	public String getChinese() {
		return chinese;
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public Integer getRightCount() {
		return rightCount;
	}

	public void setRightCount(Integer rightCount) {
		this.rightCount = rightCount;
	}

	public List<String> getRightUsers() {
		return rightUsers;
	}

	public void setRightUsers(List<String> rightUsers) {
		this.rightUsers = rightUsers;
	}

	public List<String> getWrongUsers() {
		return wrongUsers;
	}

	public void setWrongUsers(List<String> wrongUsers) {
		this.wrongUsers = wrongUsers;
	}

	public String getDic() {
		return dic;
	}

	public void setDic(String dic) {
		this.dic = dic;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((english == null) ? 0 : english.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Word other = (Word) obj;
		if (english == null) {
			if (other.english != null)
				return false;
		} else if (!english.equals(other.english))
			return false;
		return true;
	}

	public enum WordType {
		WRONG, RIGHT
	}
	
	public Word(){
		
	}

	/**
	 * Sets only the English text, which is the equality key, and its dictionary. Every other field
	 * is left null.
	 */
	public Word(String english, String dic) {
		super();
		this.english = english;
		this.dic = dic;
	}

	
}
