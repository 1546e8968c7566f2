/*
 * Callbacks for the lifecycle events of a download: start, progress, pause, continue, end, error
 * and the two max-task cases. Each event identifies the download by its URL.
 */
package com.tencent.qqgame.module.download;

public interface DownloadListener
{
    /**
     * download end listener
     */
    public void onDownloadEnd(String url);

    /**
     * download error listener
     */
    public void onDownloadError(String url, String msg);

    /**
     * download updated
     */
    public void onDownloadUpdate(String url);

    public void onDownloadMaxTaskWait(String url);

    public void onDownloadStart(String url);

    public void onDownloadPause(String url);

    public void onDownloadContinue(String url);

    public void onDownloadMaxTaskPause(String url);
}
