package com.ixvera.eggwood.base.utils;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * File checks for the player's downloaded copies, on utilcode's FileUtils.
 */
public class FileUtilse {

    public static boolean createOrExistsDir(String dirPath) {
        return FileUtils.createOrExistsDir(dirPath);
    }

    public static boolean isFileExists(File file) {
        return FileUtils.isFileExists(file);
    }
}
