/*
 * Mutable outcome holder: a success flag, plus the exception that HttpDownloader's task reports
 * when the flag is false.
 */
package app.download;

public class DownloadResult {

    public boolean success;

    public Exception error;

    public Exception getError() {
        return error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setError(Exception error) {
        this.error = error;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
