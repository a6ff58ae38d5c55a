package com.norrelor.cn.data.dao.base;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

public class BaseDataEntity implements java.io.Serializable {
    /**
     * A null id lets Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "dateCreated")
    public long dateCreated = System.currentTimeMillis();

    /**
     * Field initializers run in order, so this starts equal to dateCreated.
     */
    @ColumnInfo(name = "dateModified")
    public long dateModified = dateCreated;
}
