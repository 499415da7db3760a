/*
 * Mutable record of two long counters, file size and downloaded size, plus a boolean that starts
 * true. Nothing here checks that the downloaded size stays within the file size.
 */
package com.chinamobile.iot.easiercharger.bean;

public class DownloadStatus {

    private long mFileSize;

    private long mDownloadSize;

    /**
     * Starts true under both constructors and changes only through its setter.
     */
    private boolean mContainContentLength = true;

    public DownloadStatus() {
    }

    public long getDownloadSize() {
        return mDownloadSize;
    }

    public long getFileSize() {
        return mFileSize;
    }

    public boolean isContainContentLength() {
        return mContainContentLength;
    }

    public void setContainContentLength(boolean containContentLength) {
        mContainContentLength = containContentLength;
    }

    public void setDownloadSize(long downloadSize) {
        mDownloadSize = downloadSize;
    }

    public void setFileSize(long fileSize) {
        mFileSize = fileSize;
    }

    public DownloadStatus(long fileSize, long downloadSize) {
        mFileSize = fileSize;
        mDownloadSize = downloadSize;
    }
}
