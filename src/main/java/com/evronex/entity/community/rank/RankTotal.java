/*
 * All-time ranking row for one user, holding a word count and a record count. As a Rank it ranks
 * by word count and reports the record count through getExtra(). The condition extra and the
 * symbol are both empty strings. The rank is boxed, so an unset rank reads as 0.
 */
package com.evronex.entity.community.rank;

import cn.bmob.v3.BmobObject;

import com.evronex.entity.com.CetUser;

public class RankTotal extends BmobObject implements Rank {

	private static final long serialVersionUID = -1458528739602921044L;
	private Integer rank;
	
	@Override
	public int getRank() {
		return this.rank == null ? 0 : this.rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	private CetUser user;
	private int wordNum;
	private int recordNum;

	public int getWordNum() {
		return wordNum;
	}

	public void setWordNum(int wordNum) {
		this.wordNum = wordNum;
	}

	public RankTotal(CetUser user) {
		super();
		this.user = user;
	}

	public RankTotal() {
	}

	public CetUser getUser() {
		return user;
	}

	public void setUser(CetUser user) {
		this.user = user;
	}

	public int getRecordNum() {
		return recordNum;
	}

	public void setRecordNum(int recordNum) {
		this.recordNum = recordNum;
	}

	@Override
	public int getRankItem() {
		return this.wordNum;
	}

	@Override
	public Object getExtra() {
		// Returns the record count boxed as an Integer, whereas the other Rank classes here return
		// strings from getExtra().
		return this.recordNum;
	}

	@Override
	public Object getExtra(String condition) {
		return "";
	}

	@Override
	public String getSymbol() {
		return "";
	}

}
