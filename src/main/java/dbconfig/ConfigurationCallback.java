package dbconfig;

import io.realm.CompactOnLaunchCallback;

/**
 * Decides whether the app layer's Realm file is compacted when it is first opened: only a file
 * over 50 MB of which less than half is in use.
 */
public class ConfigurationCallback implements CompactOnLaunchCallback {

    public static final long THRESHOLD_BYTES = 50L * 1024 * 1024;

    @Override
    public boolean shouldCompact(long totalBytes, long usedBytes) {
        return totalBytes > THRESHOLD_BYTES && (double) usedBytes / totalBytes < 0.5;
    }
}
