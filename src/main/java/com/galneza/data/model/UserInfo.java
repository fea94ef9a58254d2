/*
 * Plain bean that PayConfig.saveSdkConfig reads: per PayConfigTest, userName and password become
 * loginParams, and the uid, sign, both URLs, realName and ageLimit land in PayConfig statics.
 * Setters store values as given with no checks, so unset fields stay null, false or 0.
 */
package com.galneza.data.model;

public class UserInfo {
    private String userName;
    private String password;
    private String loginUid;
    private String loginSign;
    private String notifyUrl;
    private String payCallbackUrl;
    private boolean realName;
    /**
     * Copied unchanged into PayConfig.ageLimit, e.g. 18 stays 18.
     */
    private int ageLimit;
    /**
     * May stay null; saveSdkConfig then writes nothing to "saveExitDialogUrl", as the first call
     * in PayConfigTest shows.
     */
    private ExitDialog exitDialog;
    /**
     * Stored by saveSdkConfig under key "lru" in the "lru5h" preferences.
     */
    private String lru;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginUid() {
        return loginUid;
    }

    public void setLoginUid(String loginUid) {
        this.loginUid = loginUid;
    }

    public String getLoginSign() {
        return loginSign;
    }

    public void setLoginSign(String loginSign) {
        this.loginSign = loginSign;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getPayCallbackUrl() {
        return payCallbackUrl;
    }

    public void setPayCallbackUrl(String payCallbackUrl) {
        this.payCallbackUrl = payCallbackUrl;
    }

    public boolean isRealName() {
        return realName;
    }

    public void setRealName(boolean realName) {
        this.realName = realName;
    }

    public int getAgeLimit() {
        return ageLimit;
    }

    public void setAgeLimit(int ageLimit) {
        this.ageLimit = ageLimit;
    }

    public ExitDialog getExitDialog() {
        return exitDialog;
    }

    public void setExitDialog(ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    public String getLru() {
        return lru;
    }

    public void setLru(String lru) {
        this.lru = lru;
    }
}
