/*
 * Pairs a source URL with a local target path. Only the path can change: HttpDownloader rewrites
 * it to the completed file's path once that file exists.
 */
package app.download;

public class DownloadRequest {

    public final String sourceUrl;
    public String targetPath;

    public DownloadRequest(String sourceUrl, String targetPath) {
        this.sourceUrl = sourceUrl;
        this.targetPath = targetPath;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }
}
