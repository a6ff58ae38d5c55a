/*
 * Base for repositories of BaseDataEntity types. Subclasses do the insert, while both
 * updateModifiedDate forms set dateModified to now, in memory only.
 */
package com.norrelor.cn.data.dao.base;

import java.util.Collection;
import java.util.List;

public abstract class BaseRepository<T extends BaseDataEntity> {

    public abstract List<Long> insertNewEntityData(Collection<T> entityList);

    public void updateModifiedDate(Collection<T> entityList) {
        for (T entity : entityList) {
            updateModifiedDate(entity);
        }
    }

    public void updateModifiedDate(T dataEntity) {
        dataEntity.dateModified = System.currentTimeMillis();
    }
}
