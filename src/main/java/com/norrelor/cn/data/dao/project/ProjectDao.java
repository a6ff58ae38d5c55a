/*
 * Room DAO for the project table, turned into generated SQL calls by Room. Status moves by taskId:
 * updateReCreateFailed sets completed to 0, updateCreateFailed sets -1 and writes the retry text
 * into ctime, updateTaskIdSaveStatus sets 2, and deleteAllCompleted applies the failure change to
 * every row still at 0. Reads split on completed: queryAllDatas and the paged factory keep every
 * row whose value is not 2, so rows at -1 and at 0 both appear, while the in-progress queries keep
 * only 0.
 */
package com.norrelor.cn.data.dao.project;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Methods run on whichever thread calls them; ProjectRepo queues most writes on AppExecutor. Room
 * re-runs the LiveData and paged-factory queries when the table changes. getProjectIsProgress
 * compares the taskId column, not completed, with a fixed text, and updateProject rewrites only
 * taskId for the row whose primary key equals id.
 */
@Dao
public interface ProjectDao {

    // 删除单个或多个 Project
    @Delete
    void delete(Project... project);

    // 将所有制作中的数据标记为制作失败
    @Query("UPDATE Project SET completed = -1, ctime = '制作失败请重试' WHERE completed = 0")
    void deleteAllCompleted();

    // 清空数据
    @Query("DELETE FROM Project")
    void deleteAllData();

    // 根据 taskId 删除数据
    @Query("DELETE FROM Project WHERE taskId = :taskId")
    void deleteByTaskId(String taskId);

    // 查询所有制作中的 Project
    @Query("SELECT * FROM Project WHERE completed = 0")
    List<Project> getProjectIsProgressList();

    // 查询 taskId 为制作中的 Project
    @Query("SELECT * FROM Project WHERE taskId == '制作中'")
    Project getProjectIsProgress();

    // 查询所有制作中的 Project（LiveData）
    @SuppressWarnings("RoomWarnings")
    @Query("SELECT * FROM Project WHERE completed == 0")
    LiveData<List<Project>> getProjectListWhoIsProgress();

    // 保存对象到数据
    @Insert
    List<Long> insertReturnIds(Project... project);

    // 查询所有未保存的 Project
    @Query("SELECT * FROM Project WHERE completed != 2")
    List<Project> queryAllDatas();

    // 根据 taskId 查询 Project
    @Query("SELECT * FROM Project WHERE taskId = :taskId")
    Project queryProjectById(String taskId);

    // 根据 taskId 查询 Project
    @Query("SELECT * FROM Project WHERE taskId = :taskId")
    LiveData<Project> queryLiveDataProjectById(String taskId);

    // 分页查询所有未保存的 Project，按创建时间倒序
    @SuppressWarnings("RoomWarnings")
    @Query("SELECT * FROM Project WHERE completed != 2 ORDER BY dateCreated DESC")
    DataSource.Factory<Integer, Project> queryProjectListModelDataSourceFactory();

    // 更新对象
    @Update
    void update(Project... project);

    // 挂起状态数据变更(原状态为 挂起中 制作失败)
    @Query("UPDATE Project SET completed = -1,ctime = '制作失败请重试' WHERE (taskId = :taskId )")
    void updateCreateFailed(String taskId);

    // 从挂起状态恢复到重新制作中(原状态为 挂起中 制作失败)
    @Query("UPDATE Project SET completed = 0 WHERE (taskId = :taskId )")
    void updateReCreateFailed(String taskId);

    // 创建成功的则将数据保存(原状态为 创建成功)
    @Query("UPDATE Project SET completed = 2 WHERE (taskId = :taskId )")
    void updateTaskIdSaveStatus(String taskId);

    // 将 Project 的 taskId 更新为新的 taskId
    @Query("UPDATE Project SET taskId = :taskId WHERE id = :id")
    void updateProject(Long id, String taskId);
}
