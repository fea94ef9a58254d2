/*
 * Mutable pair of exit image and URL; PayConfig.saveSdkConfig copies both into its statics and the
 * "saveExitDialogUrl" preferences.
 */
package com.galneza.data.model;

public class ExitDialog {
    private String exitImg;
    private String exitUrl;

    public String getExitImg() {
        return exitImg;
    }

    public void setExitImg(String exitImg) {
        this.exitImg = exitImg;
    }

    public String getExitUrl() {
        return exitUrl;
    }

    public void setExitUrl(String exitUrl) {
        this.exitUrl = exitUrl;
    }
}
