/*
 * Holds one task record with prompt, image codes, result, nickname, portrait, style and image
 * size, and passes it between Android components as a Parcelable. The no-argument constructor
 * fills every String with empty text and sets a default width and height, while the Parcel
 * constructor takes every field from the Parcel written by writeToParcel.
 */
package com.norrelor.cn.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NewUser implements Parcelable {
    private String ctime;
    private String taskId;
    private String prompt;
    private String codes; //缩略图
    private String taskResult; //原图
    private String nickname;
    private String portrait;
    private String styleName; // 图片风格
    private int width; // 图片宽度
    private int height; // 图片高度

    /**
     * A record built here returns empty strings rather than null from every getter until a setter
     * changes a value.
     */
    public NewUser() {
        this.ctime = "";
        this.taskId = "";
        this.prompt = "";
        this.codes = "";
        this.taskResult = "";
        this.nickname = "";
        this.portrait = "";
        this.styleName = "";
        // Width 960 and height 1568 are used when no size is supplied; parcel data replaces them.
        this.width = 960;

        this.height = 1568;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getCodes() {
        return codes;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public String getTaskResult() {
        return taskResult;
    }

    public void setTaskResult(String taskResult) {
        this.taskResult = taskResult;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getStyleName() {
        return styleName;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight strings and then width and height; codes comes before taskResult, and the
     * Parcel constructor must read in exactly this order, or the thumbnail and original fields
     * would swap.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(ctime);
        parcel.writeString(taskId);
        parcel.writeString(prompt);
        parcel.writeString(codes);
        parcel.writeString(taskResult);
        parcel.writeString(nickname);
        parcel.writeString(portrait);
        parcel.writeString(styleName);
        parcel.writeInt(width);
        parcel.writeInt(height);
    }

    /**
     * Takes values as the Parcel holds them; a null string written by writeToParcel comes back
     * null, so the empty-string defaults do not apply here.
     */
    public NewUser(Parcel parcel) {
        ctime = parcel.readString();
        taskId = parcel.readString();
        prompt = parcel.readString();
        codes = parcel.readString();
        taskResult = parcel.readString();
        nickname = parcel.readString();
        portrait = parcel.readString();
        styleName = parcel.readString();
        width = parcel.readInt();
        height = parcel.readInt();
    }

    /**
     * Android uses it to rebuild NewUser objects and arrays when reading a Parcel.
     */
    public static final Creator<NewUser> CREATOR = new Creator<NewUser>() {
        @Override
        public NewUser createFromParcel(Parcel in) {
            return new NewUser(in);
        }

        @Override
        public NewUser[] newArray(int size) {
            return new NewUser[size];
        }
    };
}
