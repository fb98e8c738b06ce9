/*
 * Tests the app's Downloader, taken from the ServiceLocator, against the application's cache
 * directory. A first download reports progress up to 100 and rewrites the request's target path
 * with a "comp_" prefix. A repeat request for the same target completes with no progress at all. A
 * source the server lacks yields a single -1 and leaves the target path as given.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelviria.domain.networking.ServerUrl;
import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.provider.ServiceLocator;
import rx.observers.TestSubscriber;

/** The video a question links to is fetched by the app's Downloader, as the submission path asks for it. */
@RunWith(AppTestRunner.class)
public class CachedDownloaderTest {

    /**
     * Blocks until the download terminates, so the assertions after each call see every progress
     * value and the request's final target path.
     */
    private static TestSubscriber<Float> download(DownloadRequest request) {
        TestSubscriber<Float> subscriber = new TestSubscriber<>();
        ServiceLocator.getOrCreate(RuntimeEnvironment.getApplication()).get(Downloader.class)
                .download(request).subscribe(subscriber);
        subscriber.awaitTerminalEvent();
        return subscriber;
    }

    @Test
    public void videoIsDownloadedOnceAndKeptAsCompleted() {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        DownloadRequest request = new DownloadRequest(ServerUrl.of("http://x/media/aula.mp4"), dir + "/aula.mp4");
        TestSubscriber<Float> first = download(request);
        first.assertCompleted();
        List<Float> progress = first.getOnNextEvents();
        // The last progress value must be exactly 100 (delta 0), which marks a finished transfer
        // rather than a partial one.
        assertEquals(100f, progress.get(progress.size() - 1), 0f);
        // The request object's target path is rewritten in place once the file is complete: dir +
        // "/aula.mp4" becomes dir + "/comp_aula.mp4".
        assertEquals(dir + "/comp_aula.mp4", request.getTargetPath());
        assertTrue(new File(request.getTargetPath()).length() > 0);

        // A second request for the same target takes the completed file without a transfer.
        DownloadRequest again = new DownloadRequest(request.getSourceUrl(), dir + "/aula.mp4");
        TestSubscriber<Float> second = download(again);
        // No progress values means the completed file was found and reused, and no transfer ran.
        second.assertNoValues();
        second.assertCompleted();
        assertEquals(dir + "/comp_aula.mp4", again.getTargetPath());
    }

    @Test
    public void missingSourceReportsMinusOneWithoutATransfer() {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        DownloadRequest request = new DownloadRequest(ServerUrl.of("http://x/nada/aula.mp4"), dir + "/nada.mp4");
        // -1 is the only value emitted, and the path keeps its given name because nothing
        // completed.
        download(request).assertValue(-1f);
        assertEquals(dir + "/nada.mp4", request.getTargetPath());
    }
}
