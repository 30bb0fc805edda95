/*
 * Forwards every Aria download-task event it receives to the matching handler on a MainActivity,
 * sometimes under another name (onTaskRunning calls running, onTaskComplete calls taskComplete).
 * setListener must be called with that activity before the first event, because each callback uses
 * the stored reference without a null check.
 */
package com.dorlalio.kfpt.ui.others;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Apt类，请不要修改它，否则会引起任务错误
 */
public final class MainActivity$$DownloadListenerProxy
        extends AptNormalTaskListener<DownloadTask> {

  /**
   * Target of all forwarded calls; assigned only by setListener.
   */
  private MainActivity obj;

  @Override
  public void onPre(DownloadTask task) {
    obj.onPre(task);

  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);

  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait(task);

  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);

  }

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);

  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task, e);

  }

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);

  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.running(task);

  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);

  }

  @Override
  public void setListener(Object targetObj) {
    obj = (MainActivity) targetObj;
  }

}
