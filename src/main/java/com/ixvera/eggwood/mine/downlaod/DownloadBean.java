/*
 * Wraps the download record map so it is serialized as one JSON object.
 */
package com.ixvera.eggwood.mine.downlaod;

import java.io.Serializable;
import java.util.Map;

public class DownloadBean implements Serializable {
    public Map<String, DownloadData> map;

}
