/*
 * Bmob user record that adds an icon file, a rank declaration, an alias, a token, an app version
 * and credits. All of these are plain accessors except the alias getter. It derives a display name
 * from the stored alias and the object id, while getAliasRaw returns the stored value untouched.
 */
package com.evronex.entity.com;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;

import com.evronex.AppModule;
import com.evronex.entity.center.Credits;

import java.io.Serializable;

public class CetUser extends BmobUser implements AppModule, Serializable{

	/**
	 * seralVersionID
	 */
	private static final long serialVersionUID = -3512055531630506903L;
	
	private BmobFile icon;
	private String rankDeclaration;
	private String alias;
	private String token;
	private String appVersion;
	private Credits credits;
	

	public BmobFile getIcon() {
		return icon;
	}
	public void setIcon(BmobFile icon) {
		this.icon = icon;
	}
	public String getRankDeclaration() {
		return rankDeclaration;
	}
	public void setRankDeclaration(String rankDeclaration) {
		this.rankDeclaration = rankDeclaration;
	}
	/**
	 * Null or empty alias yields "CETer". An alias of exactly "CETer" with an object id longer
	 * than four characters gets the id's first four appended, e.g. id "a1b2c3" gives "CETer_a1b2".
	 * With a shorter or null id it stays "CETer".
	 */
	public String getAlias() {
		String aliasResult = null;
		if("CETer".equals(alias) && this.getObjectId()!=null
				&& this.getObjectId().length()>4){
			aliasResult = alias + "_" + this.getObjectId().substring(0, 4);
		}else if(null == alias || alias.length()==0){
			aliasResult = "CETer";
		}else{
			aliasResult = alias;
		}
		return aliasResult;
	}
	/**
	 * Use this rather than getAlias when the stored value itself is needed, since getAlias may
	 * substitute or extend it.
	 */
	public String getAliasRaw(){
		return alias;
	}
	public void setAlias(String alias) {
		this.alias = alias;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	public Credits getCredits() {
		return credits;
	}
	public void setCredits(Credits credits) {
		this.credits = credits;
	}
}
