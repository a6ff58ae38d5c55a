/*
 * Runnable queued by ProjectRepo that applies one of two status changes to the row for a task id,
 * chosen by mode.
 */
package com.norrelor.cn.data.dao.project;

public final class ProjectStatusTask implements Runnable {
    /**
     * All fields are final and set once, so a queued task acts on the values given at
     * construction.
     */
    public final int mode;
    public final ProjectRepo repo;
    public final String taskId;

    public ProjectStatusTask(ProjectRepo repo, String taskId, int mode) {
        this.mode = mode;
        this.repo = repo;
        this.taskId = taskId;
    }

    // 0：重新制作，其它：标记制作失败
    @Override
    public final void run() {
        // Mode 0 sets completed back to 0; any other value, including the 1 that ProjectRepo
        // passes, marks the row failed with completed -1.
        switch (this.mode) {
            case 0:
                ProjectRepo.invokeUpdateReCreateFailed(this.repo, this.taskId);
                return;
            default:
                ProjectRepo.invokeUpdateCreateFailed(this.repo, this.taskId);
                return;
        }
    }
}
