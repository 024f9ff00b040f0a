package com.ixvera.eggwood.mine.downlaod;

import android.media.MediaMetadataRetriever;

import com.arialyy.aria.util.CommonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

/**
 * Where a downloaded episode goes and how long an episode is.
 */
public class UtilsDownload {

    /** Kind of the files the download records name. */
    public static String PATH_MP3 = "mp3";

    /**
     * The file of a downloaded episode: dir + "/" + seriesNo + the URL's last segment, the name
     * BgMediaUtil looks for before it streams. The folder is made if missing (Aria writes only into one that exists).
     */
    public static String getMp3Path(String url, String seriesNo, String dir) {
        new File(dir).mkdirs();
        return dir + "/" + seriesNo + getMp3Path(url).substring(1);
    }

    /**
     * The URL's last segment with its slash, e.g. "/ep1.mp3"; the store keys a record by seriesNo
     * and this name.
     */
    public static String getMp3Path(String url) {
        return url.substring(url.lastIndexOf('/'));
    }

    /** Length of the media at the URL in ms, 0 when it can't be read. */
    public static int getRingDuring(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url, new HashMap<String, String>());
            return Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** A size in bytes as the download lists show it (Aria's own form: "512b", "1.5mb"). */
    public static String formatSize(long size) {
        return CommonUtil.formatFileSize(size);
    }

    /** A length in seconds as "mm:ss", or "h:mm:ss" from an hour on. */
    public static String getTime(long seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
