/*
 * Same progress-stream contract as Downloader, implemented by HttpDownloader.
 */
package app.download;

import rx.Observable;

public interface NetworkDownloader {

    Observable<Float> download(DownloadRequest request);

}
