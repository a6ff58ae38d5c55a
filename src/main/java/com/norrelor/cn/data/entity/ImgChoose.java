/*
 * Describes one selectable image option with a code, image URL, name and selection flag, and
 * writes them to an Android Parcel so it can be passed between components.
 */
package com.norrelor.cn.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImgChoose implements Parcelable {
    public String codes;
    public String imgUrl;
    public String name;
    public boolean isSelect = false;

    /**
     * Leaves codes, imgUrl and name null, with isSelect false.
     */
    public ImgChoose() {
        this.isSelect = false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three strings and then isSelect as a single byte; the Parcel constructor reads
     * them back in this order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(codes);
        parcel.writeString(imgUrl);
        parcel.writeString(name);
        parcel.writeByte((byte) (isSelect ? 1 : 0));
    }

    public ImgChoose(Parcel parcel) {
        codes = parcel.readString();
        imgUrl = parcel.readString();
        name = parcel.readString();
        isSelect = parcel.readByte() != 0;
    }

    public static final Creator<ImgChoose> CREATOR = new Creator<ImgChoose>() {
        @Override
        public ImgChoose createFromParcel(Parcel in) {
            return new ImgChoose(in);
        }

        @Override
        public ImgChoose[] newArray(int size) {
            return new ImgChoose[size];
        }
    };
}
