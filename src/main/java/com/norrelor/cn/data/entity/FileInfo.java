/*
 * Models a list of task records and their results, with Parcelable support for passing records
 * between Android components. FileInfo wraps a list of TemplateListBean, each carrying task
 * metadata and an ArrayList of TaskResultList entries. Both nested types write their fields to a
 * Parcel in a fixed order and read them back in that same order in their Parcel constructors, and
 * their CREATOR fields rebuild instances from that data. All three also implement Serializable, so
 * a FileInfo can be serialized as a whole.
 */
package com.norrelor.cn.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The accessors call it the template list while the field itself is named rows; anything that maps
 * by field name, such as Java serialization, sees rows.
 */
public class FileInfo implements Serializable {
    /**
     * Null until setTemplateList is called; the setter stores the given list reference, not a
     * copy.
     */
    private List<TemplateListBean> rows;

    public List<TemplateListBean> getTemplateList() {
        return rows;
    }

    public void setTemplateList(List<TemplateListBean> templateList) {
        rows = templateList;
    }

    /**
     * One result of a task: a result string, a sign string, a community flag and a selection flag.
     */
    public static class TaskResultList implements Parcelable, Serializable {
        private String taskResult;
        private String taskSign;
        private int isCommunity;// 是否开启绘图社区  1.开启 0.关闭
        public boolean isSelect;

        /**
         * Starts with empty strings and both flags off, so a freshly built object returns empty
         * strings, not null.
         */
        public TaskResultList() {
            this.taskResult = "";
            this.taskSign = "";
            this.isCommunity = 0;
            this.isSelect = false;
        }

        public String getTaskResult() {
            return taskResult;
        }

        public void setTaskResult(String taskResult) {
            this.taskResult = taskResult;
        }

        public String getTaskSign() {
            return taskSign;
        }

        public void setTaskSign(String taskSign) {
            this.taskSign = taskSign;
        }

        public int getIsCommunity() {
            return isCommunity;
        }

        public void setIsCommunity(int isCommunity) {
            this.isCommunity = isCommunity;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Writes taskResult, taskSign, isCommunity, then isSelect as one byte (1 or 0); the Parcel
         * constructor must read in this same order, and any new field must be added at the same
         * position in both.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(taskResult);
            parcel.writeString(taskSign);
            parcel.writeInt(isCommunity);
            parcel.writeByte((byte) (isSelect ? 1 : 0));
        }

        /**
         * Reads fields back in the order writeToParcel wrote them; any byte other than 0 becomes
         * true.
         */
        public TaskResultList(Parcel parcel) {
            taskResult = parcel.readString();
            taskSign = parcel.readString();
            isCommunity = parcel.readInt();
            isSelect = parcel.readByte() != 0;
        }

        /**
         * Lets Android rebuild TaskResultList objects from a Parcel, and is passed to
         * createTypedArrayList when a TemplateListBean is unparceled.
         */
        public static final Creator<TaskResultList> CREATOR = new Creator<TaskResultList>() {
            @Override
            public TaskResultList createFromParcel(Parcel in) {
                return new TaskResultList(in);
            }

            @Override
            public TaskResultList[] newArray(int size) {
                return new TaskResultList[size];
            }
        };
    }

    /**
     * One task record with its prompt, nickname and portrait, counts, image size, unlock state and
     * progress text, plus its list of results.
     */
    public static class TemplateListBean implements Parcelable, Serializable {
        private String ctime;
        private String taskId;
        private String prompt;
        private String codes;
        private String nickname;
        private String portrait;
        private ArrayList<TaskResultList> taskResultList;
        private int isHot;// 是否热门 没有这个字段默认 0  1为热门
        private int isCommunity;// 是否开启绘图社区  1.开启 0.关闭
        private int kudosNo;// 点赞数量
        private String styleName;// 风格类型
        private int width;// 图片宽度
        private int height;// 图片高度
        private int isUnlock;// 是否已解锁（0：未解锁；1：已解锁；解锁会消耗积分或者会员点数）
        /**
         * Not set by the no-argument constructor, so it stays 0 there, as do width and height.
         */
        private int mtype; // 0:paining文生图 1:light光影融图

        /**
         * Public, unlike the other fields, so it can also be written directly, bypassing
         * setProgressInfo.
         */
        public String progressInfo; // 进度信息

        /**
         * Fills Strings with empty text and counters with 0, but leaves taskResultList null, so
         * getTaskResultList returns null until a list is set.
         */
        public TemplateListBean() {
            this.ctime = "";
            this.taskId = "";
            this.prompt = "";
            this.codes = "";
            this.nickname = "";
            this.portrait = "";
            this.isHot = 0;
            this.isCommunity = 0;
            this.kudosNo = 0;
            this.styleName = "";
            this.isUnlock = 0;
            this.progressInfo = "";
        }

        public int getMtype() {
            return mtype;
        }

        public void setMtype(int mtype) {
            this.mtype = mtype;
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

        public ArrayList<TaskResultList> getTaskResultList() {
            return taskResultList;
        }

        /**
         * Stores the given list reference; changes made later to that list show through
         * getTaskResultList.
         */
        public void setTaskResultList(ArrayList<TaskResultList> taskResultList) {
            this.taskResultList = taskResultList;
        }

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getIsCommunity() {
            return isCommunity;
        }

        public void setIsCommunity(int isCommunity) {
            this.isCommunity = isCommunity;
        }

        public int getKudosNo() {
            return kudosNo;
        }

        public void setKudosNo(int kudosNo) {
            this.kudosNo = kudosNo;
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

        public int getIsUnlock() {
            return isUnlock;
        }

        public void setIsUnlock(int isUnlock) {
            this.isUnlock = isUnlock;
        }

        public String getProgressInfo() {
            return progressInfo;
        }

        public void setProgressInfo(String progressInfo) {
            this.progressInfo = progressInfo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Field order here is a contract with the Parcel constructor: sixteen values, from ctime
         * through progressInfo, must be read in exactly this order, or later fields get the wrong
         * data.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(ctime);
            parcel.writeString(taskId);
            parcel.writeString(prompt);
            parcel.writeString(codes);
            parcel.writeString(nickname);
            parcel.writeString(portrait);
            // writeTypedList writes each TaskResultList through its own writeToParcel; a null list
            // is written as a marker that createTypedArrayList turns back into null.
            parcel.writeTypedList(taskResultList);
            parcel.writeInt(isHot);
            parcel.writeInt(isCommunity);
            parcel.writeInt(kudosNo);
            parcel.writeString(styleName);
            parcel.writeInt(width);
            parcel.writeInt(height);
            parcel.writeInt(isUnlock);
            parcel.writeInt(mtype);
            parcel.writeString(progressInfo);
        }

        /**
         * Mirrors writeToParcel step by step; the result list is rebuilt with
         * TaskResultList.CREATOR, so both classes' parcel formats must stay in step.
         */
        public TemplateListBean(Parcel parcel) {
            ctime = parcel.readString();
            taskId = parcel.readString();
            prompt = parcel.readString();
            codes = parcel.readString();
            nickname = parcel.readString();
            portrait = parcel.readString();
            taskResultList = parcel.createTypedArrayList(TaskResultList.CREATOR);
            isHot = parcel.readInt();
            isCommunity = parcel.readInt();
            kudosNo = parcel.readInt();
            styleName = parcel.readString();
            width = parcel.readInt();
            height = parcel.readInt();
            isUnlock = parcel.readInt();
            mtype = parcel.readInt();
            progressInfo = parcel.readString();
        }

        /**
         * Used by Android to recreate TemplateListBean objects and arrays from a Parcel.
         */
        public static final Creator<TemplateListBean> CREATOR = new Creator<TemplateListBean>() {
            @Override
            public TemplateListBean createFromParcel(Parcel in) {
                return new TemplateListBean(in);
            }

            @Override
            public TemplateListBean[] newArray(int size) {
                return new TemplateListBean[size];
            }
        };
    }
}
