/*
 * One operation: delete a given entity of any BaseDataEntity type.
 */
package com.norrelor.cn.data.dao.base;

public interface IBaseRepository {
    void deleteEntity(BaseDataEntity entity);
}
