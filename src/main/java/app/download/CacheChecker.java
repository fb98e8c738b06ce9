/*
 * Contract for asking whether a resource at a URI exists.
 */
package app.download;

import rx.Single;

public interface CacheChecker {

    Single<Boolean> checkExists(String uri);

}
