/*
 * Turns a download entity's numeric task type into the matching Aria download builder chain for
 * four lifecycle actions: start, resume, stop and cancel. The lazily created singleton keeps no
 * state of its own; each call builds a new Aria.download(context) chain. start finds the task by
 * the entity's key, or by its URL list for groups, while resume, stop and cancel find it by the
 * entity's id. stop and cancel first pass the entity to AppUtil.chekEntityValid and return quietly
 * when it is rejected; start and resume have no such guard. A task type not named in a switch
 * leads to no call at all.
 */
package com.ixvera.eggwood.mine.downlaod;

import android.content.Context;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;

/**
 * Routes start, resume, stop and cancel to the matching Aria download call, chosen by the entity's
 * task type. HTTP tasks skip Aria's storage permission check: their files are in the app's own
 * folder, which needs none.
 */
public class AriaUtils {
    private static AriaUtils instance;

    /**
     * Double-checked locking: the outer null test skips the class lock once the instance exists,
     * and the inner test stops two threads that both saw null from each creating one.
     */
    public static AriaUtils getInstance() {
        if (instance == null) {
            synchronized (AriaUtils.class) {
                if (instance == null) {
                    instance = new AriaUtils();
                }
            }
        }
        return instance;
    }

    // 任务类型：1、7 单任务，2 任务组，3 FTP，4 FTP文件夹
    public void start(Context context, AbsEntity entity) {
        switch (entity.getTaskType()) {
            case 3:
                Aria.download(context)
                        .loadFtp(entity.getKey())
                        .create();
                break;
            // For type 4, start makes no Aria call, so no FTP folder task is created here.
            case 4:
                break;
            case 2:
                // The cast assumes every type 2 entity is a DownloadGroupEntity; any other class
                // throws ClassCastException.
                DownloadGroupEntity groupEntity = (DownloadGroupEntity) entity;
                Aria.download(context)
                        .loadGroup(groupEntity.getUrls())
                        .create();
                break;
            // Types 1 and 7 share the single-file path, the only one that adds
            // ignoreCheckPermissions.
            case 1:
            case 7:
                Aria.download(context)
                        .load(entity.getKey())
                        .ignoreCheckPermissions()
                        .create();
                break;
        }
    }

    public void resume(Context context, AbsEntity entity) {
        // Unlike start, every branch here looks the task up by getId() rather than by key or URL
        // list.
        switch (entity.getTaskType()) {
            case 3:
                Aria.download(context)
                        .loadFtp(entity.getId())
                        .resume(true);
                break;
            case 4:
                Aria.download(context)
                        .loadFtpDir(entity.getId())
                        .resume(true);
                break;
            case 2:
                Aria.download(context)
                        .loadGroup(entity.getId())
                        .resume(true);
                break;
            case 1:
            case 7:
                Aria.download(context)
                        .load(entity.getId())
                        .ignoreCheckPermissions()
                        .resume(true);
                break;
        }
    }

    public void stop(Context context, AbsEntity entity) {
        // A rejected entity ends the call with no Aria request and no error.
        if (!AppUtil.chekEntityValid(entity)) return;
        switch (entity.getTaskType()) {
            case 3:
                Aria.download(context)
                        .loadFtp(entity.getId())
                        .stop();
                break;
            // For type 4, stop makes no call, even though resume and cancel both reach the folder
            // task through loadFtpDir.
            case 4:
                break;
            case 2:
                Aria.download(context)
                        .loadGroup(entity.getId())
                        .stop();
                break;
            case 1:
            case 7:
                Aria.download(context)
                        .load(entity.getId())
                        .ignoreCheckPermissions()
                        .stop();
                break;
        }
    }

    public void cancel(Context context, AbsEntity entity) {
        // Same guard as stop; a rejected entity is silently ignored.
        if (!AppUtil.chekEntityValid(entity)) return;
        switch (entity.getTaskType()) {
            case 3:
                Aria.download(context)
                        .loadFtp(entity.getId())
                        .cancel(true);
                break;
            case 4:
                Aria.download(context)
                        .loadFtpDir(entity.getId())
                        .cancel(true);
                break;
            case 2:
                Aria.download(context)
                        .loadGroup(entity.getId())
                        .cancel(true);
                break;
            case 1:
            case 7:
                Aria.download(context)
                        .load(entity.getId())
                        .ignoreCheckPermissions()
                        .cancel(true);
                break;
        }
    }
}
