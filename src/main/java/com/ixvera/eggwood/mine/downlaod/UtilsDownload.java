package com.ixvera.eggwood.mine.downlaod;

import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * Where a downloaded episode goes and how long an episode is.
 */
public class UtilsDownload {

    /** Kind of the files the download records name. */
    public static String PATH_CHALLENGE_VIDEO = "mp3";

    /**
     * The file of a downloaded episode: dir + "/" + seriesNo + the URL's last segment, the name
     * BgMediaUtil looks for before it streams.
     */
    public static String getMp3Path(String url, String seriesNo, String dir) {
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
}
