/*
 * Parcelable image record holding img, img_big, file size, width, height and ptype, so it can
 * travel between Android components in a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and CREATOR rebuilds instances through that constructor.
 * ptype is compared against the P_TYPE_* strings.
 */
package com.task.money.library.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    /**
     * P_TYPE_PIC是普通图片；
     * P_TYPE_GIF是GIF图动图
     * P_TYPE_AUTO_GIF 是自动播放的动图
     */
    public static String P_TYPE_PIC = "pic";
    public static String P_TYPE_GIF = "gif";
    public static String P_TYPE_AUTO_GIF = "auto-gif";
    private String img;
    private String img_big;
    private long filesize;
    private int width;
    private int height;
    //图片类型，见P_TYPE_*
    private String ptype;

    /**
     * Leaves the strings null and the numbers zero.
     */
    public Image() {

    }

    public long getFilesize() {
        return filesize;
    }

    public int getHeight() {
        return height;
    }

    public String getImg() {
        return img;
    }

    public String getImg_big() {
        return img_big;
    }

    public String getPtype() {
        return ptype;
    }

    public int getWidth() {
        return width;
    }

    public boolean isAutoGif(){
        // Calling equals on the constant means a null ptype returns false instead of throwing.
        if(P_TYPE_AUTO_GIF.equals(ptype)){
            return true;
        }
        return false;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImg_big(String img_big) {
        this.img_big = img_big;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order img, img_big, filesize, width, height, ptype is the parcel layout. A new
        // field must be added at the same position here and in the Parcel constructor.
        dest.writeString(this.img);
        dest.writeString(this.img_big);
        dest.writeLong(this.filesize);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.ptype);
    }

    /**
     * Reads in the same order as writeToParcel; a mismatch would shift every later value into the
     * wrong field.
     */
    public Image(Parcel in) {
        this.img = in.readString();
        this.img_big = in.readString();
        this.filesize = in.readLong();
        this.width = in.readInt();
        this.height = in.readInt();
        this.ptype = in.readString();
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel source) {
            return new Image(source);
        }

        @Override
        public Image[] newArray(int size) {
            // Returns an array of nulls sized for the Parcelable framework to fill.
            return new Image[size];
        }
    };
}
