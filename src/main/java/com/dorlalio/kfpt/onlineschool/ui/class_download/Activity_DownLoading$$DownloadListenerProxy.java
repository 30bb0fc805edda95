/*
 * Forwards each Aria download-task event to the method of the same kind on an
 * Activity_DownLoading, renaming most of them (complete goes to taskComplete, running goes to
 * running). setListener has to install the target before the first event, because every callback
 * reads obj without a null check.
 */
package com.dorlalio.kfpt.onlineschool.ui.class_download;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class Activity_DownLoading$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  /**
   * This is the single receiver of all forwarded events. It is assigned only through setListener
   * and stays null until then.
   */
  private Activity_DownLoading obj;

  @Override
  public void onPre(DownloadTask task) {
    this.obj.onPre(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    this.obj.taskCancel(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    this.obj.onWait(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    this.obj.taskComplete(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    this.obj.taskResume(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    this.obj.taskFail(task,e);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    this.obj.taskStart(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    this.obj.running(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    this.obj.taskStop(task);
  }

  @Override
  public void setListener(Object obj) {
    // The cast throws ClassCastException when the object passed in is not an Activity_DownLoading.
    this.obj = (Activity_DownLoading) obj;
  }
}
