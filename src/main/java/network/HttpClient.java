package network;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.download.DownloadResult;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain HTTP for the download classes: whether a file is at a URL, and fetching it into a file.
 * Both block the calling thread. A content: URI, which a camera app hands back for a recorded
 * video, is read through the context's ContentResolver instead.
 */
public class HttpClient {

    public final OkHttpClient client = new OkHttpClient();
    private final ContentResolver resolver;

    public HttpClient(Context context) {
        this.resolver = context.getContentResolver();
    }

    /**
     * True when a HEAD request for the URL is answered with a 2xx status; an unreachable host or a
     * malformed URL counts as absent.
     */
    public boolean exists(String url) {
        if (url.startsWith(ContentResolver.SCHEME_CONTENT + ":")) {
            try (InputStream in = resolver.openInputStream(Uri.parse(url))) {
                return in != null;
            } catch (IOException | RuntimeException e) {
                return false;
            }
        }
        try (Response response = client.newCall(new Request.Builder().url(url).head().build()).execute()) {
            return response.isSuccessful();
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Writes the body found at the URL into targetPath. Progress is reported only when the server
     * gives the body's length. A status other than 2xx or any I/O failure makes the result
     * unsuccessful and carries the error; a partly written file is left for the caller.
     */
    public DownloadResult download(String url, String targetPath, ProgressListener listener) {
        DownloadResult result = new DownloadResult();
        try {
            if (url.startsWith(ContentResolver.SCHEME_CONTENT + ":")) {
                Uri uri = Uri.parse(url);
                try (AssetFileDescriptor file = resolver.openAssetFileDescriptor(uri, "r");
                     InputStream in = file.createInputStream()) {
                    copy(in, file.getLength(), targetPath, listener);
                }
            } else {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    ResponseBody body = response.body();
                    copy(body.byteStream(), body.contentLength(), targetPath, listener);
                }
            }
            result.setSuccess(true);
        } catch (IOException | IllegalArgumentException | SecurityException e) {
            result.setError(e);
        }
        return result;
    }

    /**
     * Progress is reported only when the length is known (above zero).
     */
    private static void copy(InputStream in, long length, String targetPath, ProgressListener listener) throws IOException {
        try (OutputStream out = new FileOutputStream(targetPath)) {
            byte[] buffer = new byte[8192];
            long written = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                if (length > 0) {
                    listener.onProgress(100f * written / length);
                }
            }
        }
    }
}
