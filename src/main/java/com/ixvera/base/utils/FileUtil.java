package com.ixvera.base.utils;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

/**
 * File size, MD5, audio length, the path part of a URL, and deleting.
 */
public class FileUtil {

    public static long getFileSize(File file) throws Exception {
        if (!file.exists()) {
            throw new java.io.FileNotFoundException(file.getPath());
        }
        return file.length();
    }

    /** The path of a URL, e.g. "https://h/video/1.mp3" → "/video/1.mp3". */
    public static String getPath(String url) {
        return Uri.parse(url).getPath();
    }

    /** The file's MD5 as 32 lower-case hex digits; null if it cannot be read. */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The length of an audio file in whole seconds (rounded up), as text. Read from the media
     * metadata, or for a WAV file from its header.
     */
    public static String getRingDuring(String path) {
        long millis = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                millis = Long.parseLong(duration);
            }
        } catch (Exception ignored) {
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (millis == 0) {
            millis = wavMillis(path);
        }
        return String.valueOf((millis + 999) / 1000);
    }

    private static long wavMillis(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            byte[] header = new byte[44];
            if (file.read(header) < 44 || header[0] != 'R' || header[8] != 'W') {
                return 0;
            }
            long byteRate = (header[28] & 0xff) | (header[29] & 0xff) << 8 | (header[30] & 0xff) << 16 | (long) (header[31] & 0xff) << 24;
            return byteRate == 0 ? 0 : (file.length() - 44) * 1000 / byteRate;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(String path) {
        return deleteFile(new File(path));
    }

    static boolean deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
