/*
 * Room-backed implementation of IProjectRepo, created only through build(ProjectDao) because the
 * constructor is private. Writes that change status or delete rows are queued on AppExecutor;
 * several of them pass through a public static invoke helper or ProjectStatusTask into a private
 * method that makes one DAO call. Reads, inserts, updateProject and the updateModifiedDate
 * overrides call the DAO directly on the caller's thread. LiveData and paged results come straight
 * from the DAO.
 */
package com.norrelor.cn.data.dao.project;

import executor.AppExecutor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norrelor.cn.data.dao.base.BaseDataEntity;
import com.norrelor.cn.data.dao.base.BaseRepository;
import com.norrelor.cn.data.entity.FileInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ProjectRepo extends BaseRepository<Project> implements IProjectRepo {
    // 数据管理（增删改查）
    public final ProjectDao projectDao;

    private final Gson gson = new Gson();

    private final Type type = new TypeToken<ArrayList<FileInfo.TaskResultList>>() {
    }.getType();

    private ProjectRepo(ProjectDao mProjectDao) {
        this.projectDao = mProjectDao;
    }


    /**
     * 查询分页 LiveData (返回 未保存的工程)
     *
     * @return 查询 LiveData
     */
    @Override
    public LiveData<PagedList<Project>> getProjectListData() {
        DataSource.Factory<Integer, Project> factory = projectDao.queryProjectListModelDataSourceFactory();

        // With placeholders on and a page size of 999, the list reports its full row count up
        // front. Because the paging library's first load defaults to three pages, up to 2997 rows
        // are read before any further page is fetched.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(999)
                .build();
        // The LiveData emits a new PagedList each time Room invalidates the factory's data source
        // after a table change.
        return new LivePagedListBuilder<>(factory, config).build();
    }


    /**
     * 辅助（通用删除 执行线程）
     *
     * @param dataEntity 对象
     */
    @Override
    public void deleteEntity(final Project dataEntity) {
        // The delete runs later on the executor, so the row may still exist when this method
        // returns.
        AppExecutor.execute(() -> invokeDeleteEntity(this, dataEntity));
    }

    @Override
    public void deleteEntity(BaseDataEntity entity) {
        // Routes base-type deletes through the cast helper into the Project overload above, so
        // they are queued as well.
        ProjectEntityDeleter.deleteProjectEntity(this, entity);
    }

    /**
     * 修改模型缓存时间
     *
     * @param entityList 对象列表
     */
    @Override
    public void updateModifiedDate(Collection<Project> entityList) {
        // The base-class step runs first; then every entity in the collection is written in a
        // single update call.
        super.updateModifiedDate(entityList);
        projectDao.update(entityList.toArray(new Project[0]));
    }

    /**
     * 修改模型缓存时间
     *
     * @param dataEntity 对象
     */
    @Override
    public void updateModifiedDate(Project dataEntity) {
        // setArchived writes its changed row through this path.
        super.updateModifiedDate(dataEntity);
        projectDao.update(dataEntity);
    }


    /**
     * These static entry points let the executor lambdas and ProjectStatusTask reach the private
     * mark and remove methods.
     */
    public static void invokeUpdateCreateFailed(ProjectRepo projectRepo, String taskId) {
        projectRepo.markCreateFailed(taskId);
    }

    public static void invokeUpdateImageSuccess(ProjectRepo projectRepo, FileInfo.TemplateListBean taskId) {
        projectRepo.markImageSuccess(taskId);
    }

    public static void invokeDeleteEntity(ProjectRepo projectRepo, Project dataEntity) {
        projectRepo.removeProject(dataEntity);
    }

    public static void invokeDeleteByTaskIdIO(ProjectRepo projectRepo, String taskId) {
        projectRepo.removeByTaskId(taskId);
    }

    public static void invokeUpdateReCreateFailed(ProjectRepo projectRepo, String taskId) {
        projectRepo.markReCreateFailed(taskId);
    }

    /**
     * This is the only way to create an instance; each call returns a new repository over the
     * given DAO.
     */
    public static ProjectRepo build(ProjectDao mProjectDao) {
        return new ProjectRepo(mProjectDao);
    }

    private void removeByTaskId(String taskId) {
        projectDao.deleteByTaskId(taskId);
    }

    private void removeProject(Project dataEntity) {
        projectDao.delete(dataEntity);
    }

    private void markCreateFailed(String taskId) {
        projectDao.updateCreateFailed(taskId);
    }

    private void markImageSuccess(FileInfo.TemplateListBean fileInfo) {
        // Only the bean's task id is used: the row with that taskId moves to completed 2.
        projectDao.updateTaskIdSaveStatus(fileInfo.getTaskId());
    }

    private void markReCreateFailed(String taskId) {
        projectDao.updateReCreateFailed(taskId);
    }

    private void markTaskIdSaveStatus(String fileInfo) {
        projectDao.updateTaskIdSaveStatus(fileInfo);
    }

    public static void invokeUpdateTaskIdSaveStatus(ProjectRepo projectRepo, String fileInfo) {
        projectRepo.markTaskIdSaveStatus(fileInfo);
    }

    /**
     * 将制作中的状态纠正为制作失败
     */
    @Override
    public void deleteAllCompleted() {
        // The queued statement changes every row at completed 0 to -1, puts the retry text in
        // ctime, and removes nothing.
        AppExecutor.execute(projectDao::deleteAllCompleted);
    }

    /**
     * 删除所有数据
     */
    @Override
    public void deleteAllData() {
        // Clears the whole table on the executor; LiveData from this repository then re-emits
        // without those rows.
        AppExecutor.execute(new Runnable() {
            @Override
            public void run() {
                projectDao.deleteAllData();
            }
        });
    }

    /**
     * 执行线程（根据taskId 删除）
     *
     * @param taskId 任务 id
     */
    @Override
    public void deleteByTaskIdIO(final String taskId) {
        AppExecutor.execute(() -> invokeDeleteByTaskIdIO(this, taskId));
    }

    /**
     * 查询 LiveData (根据 taskId)
     *
     * @param taskId 任务 id
     * @return LiveData<T>
     */
    @Override
    public LiveData<Project> getProjectData(String taskId) {
        // Room LiveData emits null when no row has this taskId and emits again after each change
        // to the table.
        return projectDao.queryLiveDataProjectById(taskId);
    }

    /**
     * 查询 Project (返回 taskId 为制作中的工程)
     *
     * @return Project
     */
    @Override
    public Project getProjectIsProgress() {
        // Runs synchronously; the DAO matches taskId, not completed, against the in-progress text,
        // so this returns one such row or null.
        return projectDao.getProjectIsProgress();
    }

    @Override
    public List<Project> getProjectIsProgressList() {
        return projectDao.getProjectIsProgressList();
    }

    @Override
    public LiveData<List<Project>> getProjectListWhoIsProgress() {
        return projectDao.getProjectListWhoIsProgress();
    }


    /**
     * 保存对象列表
     *
     * @param entityList 对象
     * @return id结果
     */
    @Override
    public List<Long> insertNewEntityData(Collection<Project> entityList) {
        // Inserts the whole collection in one call and returns the generated row ids in the
        // array's order.
        return projectDao.insertReturnIds(entityList.toArray(new Project[0]));
    }

    /**
     * 查询所有 Model（仅返回 未保存的数据）
     *
     * @return 所有数据
     */
    @Override
    public List<Project> queryAllDatas() {
        // Returns rows at -1 and 0 (anything but 2), read on the caller's thread.
        return projectDao.queryAllDatas();
    }

    /**
     * 执行线程
     *
     * @param taskId    任务 id
     * @param completed 完成状态
     */
    @Override
    public void setArchived(String taskId, int completed) {
        // Lookup, change and write happen in one executor task; if no row has this taskId, nothing
        // is written. For example, setArchived("t1", 2) loads row t1, sets completed to 2 and
        // writes it back through updateModifiedDate, after which queryAllDatas no longer returns
        // it.
        AppExecutor.execute(() -> {
            Project project = projectDao.queryProjectById(taskId);
            if (project != null) {
                project.setCompleted(completed);
                updateModifiedDate(project);
            }
        });
    }

    /**
     * 执行线程（根据 taskId 创建失败）
     *
     * @param taskId 任务 id
     */
    @Override
    public void updateCreateFailed(final String taskId) {
        // Mode 1 selects the failure branch in ProjectStatusTask: completed becomes -1 and ctime
        // gets the retry text.
        AppExecutor.execute(new ProjectStatusTask(this, taskId, 1));
    }


    /**
     * 执行线程(创建成功，保存数据)
     *
     * @param mode 对象
     */
    @Override
    public void updateImageSuccess(FileInfo.TemplateListBean mode) {
        AppExecutor.execute(() -> invokeUpdateImageSuccess(this, mode));
    }

    /**
     * 更新工程
     *
     * @param project project
     */
    @Override
    public void updateProject(Project project) {
        // Unlike the other writers, this update is not queued: it runs on the caller's thread and
        // writes every column of the row matched by primary key.
        projectDao.update(project);
    }

    /**
     * 执行线程(根据 taskId 重新设置为制作中)
     *
     * @param taskId 任务 id
     */
    @Override
    public void updateReCreateFailed(final String taskId) {
        // Mode 0 selects the remake branch, which sets completed back to 0.
        AppExecutor.execute(new ProjectStatusTask(this, taskId, 0));
    }


    /**
     * 执行线程(根据 taskId 保存在本地数据)
     *
     * @param taskId 任务 id
     */
    @Override
    public void updateTaskIdSaveStatus(String taskId) {
        // Queued; the row with this taskId moves to completed 2 and drops out of queryAllDatas and
        // the paged list.
        AppExecutor.execute(() -> invokeUpdateTaskIdSaveStatus(this, taskId));
    }

}
