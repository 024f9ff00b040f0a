/*
 * Relays every single-download event from Aria's scheduler to the CacheListFragment given to
 * setListener, which must run first because each handler calls through obj. onPre and onWait keep
 * their names, and the other events go to task-prefixed methods. onTaskFail passes only the task,
 * so the exception is discarded.
 */
package com.ixvera.eggwood.drama;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * Apt代理类
 */
public final class CacheListFragment$$DownloadListenerProxy
    extends AptNormalTaskListener<DownloadTask> {
  private CacheListFragment obj;

  @Override
  public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override
  public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    obj.taskRunning(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override
  public void setListener(Object o) {
    // Unchecked cast: the registered object must be a CacheListFragment.
    obj = (CacheListFragment) o;
  }
}
