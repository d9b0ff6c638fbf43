/*
 * Holds one album entry's path, duration text and selection flag behind plain getters and setters.
 * Being Serializable lets it travel in an Intent extra.
 */
package com.zalraNia.xwild.bean;

import java.io.Serializable;

/**
 * One file of the album: its path, an mp4's duration text (empty for a picture) and whether it is
 * selected. It travels to the photo and video screens as the "imageMsg" extra.
 */
public class AlbumData implements Serializable {

    private String imgUrl;
    private String duration;
    /**
     * New entries start unselected until a caller sets the flag.
     */
    private boolean check = false;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
