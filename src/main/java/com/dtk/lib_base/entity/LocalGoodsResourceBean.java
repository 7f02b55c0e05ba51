/*
 * Carries one gallery entry between pages as a Parcelable, fixed at construction and rebuilt from
 * the parcel by CREATOR.
 */
package com.dtk.lib_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of a goods gallery: a picture (type 1) at url, or a video (type 3) at videoUrl whose
 * cover picture is url.
 */
public class LocalGoodsResourceBean implements Parcelable {

    private final int type;
    private final String url;
    private final String videoUrl;

    public LocalGoodsResourceBean(int type, String url, String videoUrl) {
        this.type = type;
        this.url = url;
        this.videoUrl = videoUrl;
    }

    /**
     * Picture entries carry no video, so videoUrl stays null; writeString and readString carry
     * that null through the parcel.
     */
    public LocalGoodsResourceBean(int type, String url) {
        this(type, url, null);
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public int describeContents() {
        // Zero because the entry holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order type, url, videoUrl must match the read order in createFromParcel,
        // because a parcel is read by position, not by name; swapping two strings would exchange
        // the picture and video links.
        dest.writeInt(type);
        dest.writeString(url);
        dest.writeString(videoUrl);
    }

    public static final Creator<LocalGoodsResourceBean> CREATOR = new Creator<LocalGoodsResourceBean>() {
        @Override
        public LocalGoodsResourceBean createFromParcel(Parcel in) {
            return new LocalGoodsResourceBean(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public LocalGoodsResourceBean[] newArray(int size) {
            return new LocalGoodsResourceBean[size];
        }
    };
}
