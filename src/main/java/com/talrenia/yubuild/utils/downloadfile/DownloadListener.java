package com.talrenia.yubuild.utils.downloadfile;

/**
 * Callbacks of DownloadUtil. They run on OkHttp's worker thread, not the main thread.
 */
public interface DownloadListener {

    void onStart();

    /**
     * Bytes written so far.
     */
    void onProgress(int currentLength);

    void onFinish(String localPath);

    void onFailure(String errMsg);
}
