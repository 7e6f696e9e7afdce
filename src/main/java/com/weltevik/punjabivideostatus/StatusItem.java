/*
 * Plain data holder for one status entry, with a title, thumbnail and video URL as strings plus a
 * hidden flag and no validation. StatusAdapter reads the title, the video URL and the hidden flag.
 */
package com.weltevik.punjabivideostatus;

public class StatusItem {

    private String title;
    private String thumbnail;
    private String videoUrl;
    private boolean hidden;

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


}
