/*
 * Bmob object for a message: title, content, a numeric type, a read flag, reader and sender users,
 * an attached file, and send and read times. The constructor asks CET.getCurrentUser() for the
 * reader at the moment of creation. A message built while no user is current carries whatever that
 * call returns. The read flag and read time are independent fields, so setting one leaves the
 * other unchanged. Apart from the constructor, every member is a plain getter or setter.
 */
package com.evronex.entity.com;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobDate;
import cn.bmob.v3.datatype.BmobFile;

import com.evronex.CET;
import com.evronex.AppModule;
import com.evronex.entity.CetUser;

import java.io.Serializable;

public class Message extends BmobObject implements AppModule, Serializable {

	/**
	 * seralVersionId
	 */
	private static final long serialVersionUID = -4371377918988507005L;

	private String title;
	private String content;
	private int type;
	private boolean hasRead;
	private CetUser reader;
	private CetUser sender;
	private BmobFile appendix;
	private BmobDate sendTime;
	private BmobDate readTime;

	/**
	 * New messages default to the reader from CET.getCurrentUser(), empty content, type 0 and unread. Title,
	 * sender, appendix and both times stay null until set.
	 */
	public Message() {
		this.setReader(CET.getCurrentUser());
		this.setContent("");
		this.setType(0);
		this.setHasRead(false);
	}

	public String getTitle() {
		return this.title;
	}

	public String getContent() {
		return this.content;
	}

	public int getType() {
		return this.type;
	}

	public boolean isHasRead() {
		return this.hasRead;
	}

	public CetUser getReader() {
		return this.reader;
	}

	public CetUser getSender() {
		return this.sender;
	}

	public BmobFile getAppendix() {
		return this.appendix;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setHasRead(boolean hasRead) {
		this.hasRead = hasRead;
	}

	public void setReader(CetUser reader) {
		this.reader = reader;
	}

	public void setSender(CetUser sender) {
		this.sender = sender;
	}

	public void setAppendix(BmobFile appendix) {
		this.appendix = appendix;
	}
	
	public void setSendTime(BmobDate sendTime) {
		this.sendTime = sendTime;
	}
	
	public void setReadTime(BmobDate readTime) {
		this.readTime = readTime;
	}
	
	public BmobDate getSendTime(){
		return sendTime;
	}
	
	public BmobDate getReadTime(){
		return readTime;
	}

}
