/*
 * Gates a download on an existence check. It asks the checker about the request's source URL, and
 * only when the answer is true does it stream progress from the HTTP downloader. Otherwise it
 * emits a single -1 and completes.
 */
package app.download;

import scheduling.AppConfig;
import network.HttpClient;
import rx.Observable;
import rx.functions.Func1;

public class CachedDownloader implements Downloader {

    public final HttpClient client;
    public final AppConfig config;

    public CachedDownloader(HttpClient client, final AppConfig config) {
        this.client = client;
        this.config = config;
    }

    @Override
    public Observable<Float> download(final DownloadRequest request) {
        // A fresh checker and downloader are built on every call, and both share this instance's
        // client and config.
        final CacheChecker cacheChecker = new FileExistenceChecker(client, config);
        final NetworkDownloader networkDownloader = new HttpDownloader(client, config);

        return cacheChecker.checkExists(request.getSourceUrl()).flatMapObservable(new Func1<Boolean, Observable<? extends Float>>() {
            @Override
            public Observable<? extends Float> call(Boolean exists) {
                if (exists) {
                    return networkDownloader.download(request);
                }

                // A lone -1 followed by completion tells subscribers that no download was
                // attempted.
                return Observable.just(-1f);
            }
        });
    }

}
