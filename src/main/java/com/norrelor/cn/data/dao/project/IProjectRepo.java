/*
 * Declares the project store's operations on top of IBaseRepository: status changes keyed by task
 * id, deletions, and reads returned either directly or as LiveData that follows the table.
 */
package com.norrelor.cn.data.dao.project;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.norrelor.cn.data.dao.base.BaseDataEntity;
import com.norrelor.cn.data.dao.base.IBaseRepository;
import com.norrelor.cn.data.entity.FileInfo;

import java.util.List;

public interface IProjectRepo extends IBaseRepository {

    /**
     * As ProjectRepo implements it, this marks every in-progress row as failed and removes
     * nothing.
     */
    void deleteAllCompleted();

    void deleteAllData();

    void deleteByTaskIdIO(String taskId);

    /**
     * Overrides the base-type delete so that callers holding only a BaseDataEntity reach the
     * Project overload below.
     */
    @Override
    void deleteEntity(BaseDataEntity entity);

    void deleteEntity(Project project);

    LiveData<Project> getProjectData(String taskId);

    LiveData<PagedList<Project>> getProjectListData();

    Project getProjectIsProgress();

    List<Project> getProjectIsProgressList();

    LiveData<List<Project>> getProjectListWhoIsProgress();

    List<Project> queryAllDatas();

    // 根据 taskId 更新 completed 状态
    void setArchived(String id, int completed);

    void updateCreateFailed(String id);

    void updateImageSuccess(FileInfo.TemplateListBean taskId);

    void updateProject(Project project);

    void updateReCreateFailed(String id);

    void updateTaskIdSaveStatus(String id);

}
