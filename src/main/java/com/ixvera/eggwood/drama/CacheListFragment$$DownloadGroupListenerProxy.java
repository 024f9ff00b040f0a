/*
 * Forwards each group-download event from Aria's scheduler to the matching method on the
 * CacheListFragment passed to setListener. setListener must run before any event arrives, because
 * every handler calls through obj. onPre goes to onGroupPre and the other events go to
 * groupTask-prefixed methods. onTaskFail passes only the task, so the exception is dropped.
 */
package com.ixvera.eggwood.drama;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadGroupTask;

/**
 * Apt代理类
 */
public final class CacheListFragment$$DownloadGroupListenerProxy
    extends AptNormalTaskListener<DownloadGroupTask> {
  private CacheListFragment obj;

  @Override
  public void onTaskStop(DownloadGroupTask task) {
    obj.groupTaskStop(task);
  }

  @Override
  public void onTaskRunning(DownloadGroupTask task) {
    obj.groupTaskRunning(task);
  }

  @Override
  public void onTaskFail(DownloadGroupTask task, Exception e) {
    obj.groupTaskFail(task);
  }

  @Override
  public void onTaskCancel(DownloadGroupTask task) {
    obj.groupTaskCancel(task);
  }

  @Override
  public void onTaskComplete(DownloadGroupTask task) {
    obj.groupTaskComplete(task);
  }

  @Override
  public void onWait(DownloadGroupTask task) {
    obj.groupTaskWait(task);
  }

  @Override
  public void onTaskStart(DownloadGroupTask task) {
    obj.groupTaskStart(task);
  }

  @Override
  public void onPre(DownloadGroupTask task) {
    obj.onGroupPre(task);
  }

  @Override
  public void onTaskResume(DownloadGroupTask task) {
    obj.groupTaskResume(task);
  }

  @Override
  public void setListener(Object o) {
    // The cast is unchecked, so registering anything but a CacheListFragment fails here with a
    // ClassCastException.
    obj = (CacheListFragment) o;
  }
}
