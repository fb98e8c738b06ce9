/*
 * Contract for turning a download request into a stream of progress values.
 */
package app.download;

import rx.Observable;

public interface Downloader {

    Observable<Float> download(DownloadRequest request);
}
