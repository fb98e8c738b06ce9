/*
 * Answers the cache check by asking the HTTP client whether the URI exists.
 */
package app.download;

import scheduling.AppConfig;
import network.HttpClient;
import rx.Single;

public class FileExistenceChecker implements CacheChecker {

    public final HttpClient client;

    public FileExistenceChecker(HttpClient client, final AppConfig config) {
        this.client = client;
    }

    @Override
    public Single<Boolean> checkExists(final String uri) {
        // The client call runs when checkExists is called, not on subscription, and the Single
        // just replays that answer.
        return Single.just(client.exists(uri));
    }
}
