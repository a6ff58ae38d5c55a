/*
 * Room entity for the project table, with one row per generation task holding its prompt, style,
 * size, creator details and results. The completed status is moved between values by the DAO's
 * taskId-keyed updates, and reads filter on it. The id and dateCreated columns that the DAO
 * queries are not declared here and are inherited from BaseDataEntity.
 */
package com.norrelor.cn.data.dao.project;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.norrelor.cn.data.dao.base.BaseDataEntity;

@Entity(tableName = "project")
public class Project extends BaseDataEntity {

    @ColumnInfo(name = "codes")
    public String codes;

    /**
     * This is plain text, not a timestamp type: the DAO's failure updates overwrite it with a
     * fixed retry message, so the earlier value is gone after that.
     */
    @ColumnInfo(name = "ctime")
    public String ctime;

    // -1：制作失败 0：制作中 2：已保存
    @ColumnInfo(name = "completed")
    public int completed;

    @ColumnInfo(name = "nickname")
    public String nickname;

    @ColumnInfo(name = "portrait")
    public String portrait;

    /**
     * Defaults to an empty string, so a row built without a setter call stores "" here rather than
     * null.
     */
    @ColumnInfo(name = "progress_info")
    public String progressInfo = "";

    @ColumnInfo(name = "prompt")
    public String prompt;

    @ColumnInfo(name = "styleName")
    public String styleName;

    @ColumnInfo(name = "taskId")
    public String taskId;

    /**
     * Stored under the column name resultList, not the field name, so raw SQL must use resultList;
     * like progressInfo, it starts empty.
     */
    @ColumnInfo(name = "resultList")
    public String taskResultList = "";

    /**
     * Width and height are plain ints and stay 0 until they are set.
     */
    @ColumnInfo(name = "width")
    public int width;

    @ColumnInfo(name = "height")
    public int height;

    public String getCodes() {
        return codes;
    }

    public String getCtime() {
        return ctime;
    }

    public int getCompleted() {
        return completed;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getProgressInfo() {
        return progressInfo;
    }

    public int getHeight() {
        return height;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskResultList() {
        return taskResultList;
    }

    public int getWidth() {
        return width;
    }

    public void setCodes(String codes) {
        this.codes = codes;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProgressInfo(String progressInfo) {
        this.progressInfo = progressInfo;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskResultList(String taskResultList) {
        this.taskResultList = taskResultList;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
