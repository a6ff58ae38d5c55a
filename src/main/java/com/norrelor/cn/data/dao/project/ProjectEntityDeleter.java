/*
 * Casts a BaseDataEntity to Project and passes it to the repository's Project delete; any other
 * subtype throws ClassCastException.
 */
package com.norrelor.cn.data.dao.project;

import com.norrelor.cn.data.dao.base.BaseDataEntity;

public final class ProjectEntityDeleter {
    public static void deleteProjectEntity(IProjectRepo iRepository, BaseDataEntity baseDataEntity) {
        iRepository.deleteEntity((Project) baseDataEntity);
    }
}
