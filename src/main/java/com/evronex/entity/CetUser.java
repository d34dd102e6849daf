/*
 * A Bmob user extended with profile fields: alias, token, rank declaration, app version, icon and
 * credits. All accessors are plain except getAlias, which derives a display name.
 */
package com.evronex.entity;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;

import com.evronex.AppModule;
import com.evronex.entity.center.Credits;

import java.io.Serializable;

public class CetUser extends BmobUser implements AppModule, Serializable {

    private static final long serialVersionUID = -3512055531630506903L;
    private String alias;
    private String token;
    private String rankDeclaration;
    private String appVersion;

    private BmobFile icon;
    private Credits credits;


    /**
     * When the alias is the default "CETer" and the objectId is longer than four characters, it
     * appends "_" and the first four characters, so objectId "a1b2c3" gives "CETer_a1b2". A null
     * or empty alias gives "CETer"; any other value is returned unchanged.
     */
    public String getAlias() {
        return "CETer".equals(alias) &&
                this.getObjectId() != null &&
                this.getObjectId().length() > 4 ? alias + "_" + this.getObjectId().substring(0, 4) :
                alias == null || alias.length() == 0 ? "CETer" : alias;
    }

    /**
     * Returns the stored value without the display rules, including null.
     */
    public String getAliasRaw() {
        return alias;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Credits getCredits() {
        return credits;
    }

    public BmobFile getIcon() {
        return icon;
    }

    public String getRankDeclaration() {
        return rankDeclaration;
    }

    public String getToken() {
        return token;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCredits(Credits credits) {
        this.credits = credits;
    }

    public void setIcon(BmobFile icon) {
        this.icon = icon;
    }

    public void setRankDeclaration(String rankDeclaration) {
        this.rankDeclaration = rankDeclaration;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
