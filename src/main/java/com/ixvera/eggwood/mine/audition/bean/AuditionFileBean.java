package com.ixvera.eggwood.mine.audition.bean;

/**
 * The id the server gives an uploaded audition file.
 */
public class AuditionFileBean {
    private String fileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
