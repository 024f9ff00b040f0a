package com.ixvera.eggwood.base.utils;

import java.io.File;

/**
 * Folder and file checks for downloaded media.
 */
public class FileUtilse {

    /** True when the folder exists or could be made. */
    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) return false;
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }
}
