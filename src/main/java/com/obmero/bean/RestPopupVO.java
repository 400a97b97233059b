/*
 * Holds a popup's picture URL and redirect URL, both as Strings.
 */
package com.obmero.bean;

public class RestPopupVO {

    private String picUrl;
    private String redirectUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
