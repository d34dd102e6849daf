package com.evronex.entity.exam;

public class Word implements Recitable {

	private String english;
	private String chinese;
	private String dic;

	/**
	 * Leaves english, chinese and dic null.
	 */
	public Word() {

	}

	/**
	 * Trims english and chinese, so null for either throws a NullPointerException. dic is kept as
	 * given, and the setters do not trim.
	 */
	public Word(String english, String chinese, String dic) {
		this.chinese = chinese.trim();
		this.english = english.trim();
		this.dic = dic;
	}

	@Override
	public String getChinese() {
		return chinese;
	}

	@Override
	public String getDic() {
		return dic;
	}

	@Override
	public String getEnglish() {
		return english;
	}

	@Override
	public int getType() {
		return Recitable.TYPE_WORD;
	}

	/**
	 * @param chinese
	 *            the chinese to set
	 */
	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

	/**
	 * @param dic
	 *            the dic to set
	 */
	public void setDic(String dic) {
		this.dic = dic;
	}

	/**
	 * @param english
	 *            the english to set
	 */
	public void setEnglish(String english) {
		this.english = english;
	}

}
