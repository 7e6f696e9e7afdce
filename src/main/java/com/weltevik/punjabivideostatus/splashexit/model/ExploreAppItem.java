/*
 * Holds one entry of apps.json, filled field by field by AdActivity from the keys appName, iconUrl
 * and appLink; a field left unset stays null.
 */
package com.weltevik.punjabivideostatus.splashexit.model;

/**
 * One promoted app of the ad feed.
 */
public class ExploreAppItem {

    private String appName;
    private String iconUrl;
    private String appLink;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public String getAppLink() {
        return appLink;
    }
}
