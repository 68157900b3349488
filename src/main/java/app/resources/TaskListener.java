/*
 * Callback contract for task events, where only onTaskAdded may receive a null task.
 */
package app.resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 任务变更回调：加入、状态变更、完成。
 */
public interface TaskListener {
    void onTaskAdded(@Nullable Task task);

    void onStatusChanged(@NonNull Task task, int status);

    void onTaskFinished(@NonNull Task task);
}
