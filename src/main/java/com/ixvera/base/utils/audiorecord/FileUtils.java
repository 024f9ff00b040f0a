package com.ixvera.base.utils.audiorecord;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Folders of the recorder under the app's external files folder: "pcm" for the raw pieces of a
 * recording, "mp3" for the finished recordings.
 */
public class FileUtils {
    static final String PCM = "pcm";
    static final String MP3 = "mp3";

    /** The folder's path (made if missing). */
    public static String getFilePath(String dir) {
        File root = Utils.getApp().getExternalFilesDir(null);
        if (root == null) {
            root = Utils.getApp().getFilesDir();
        }
        File folder = new File(root, dir);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /** The finished recordings, oldest first. */
    public static List<File> getMp3Files() {
        return getFiles(MP3);
    }

    static List<File> getFiles(String dir) {
        File[] files = new File(getFilePath(dir)).listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()) != 0
                    ? Long.compare(a.lastModified(), b.lastModified()) : a.getName().compareTo(b.getName()));
            list.addAll(Arrays.asList(files));
        }
        return list;
    }
}
