/*
 * Runs CompressVideoIfNeededUseCaseImpl with a fake VideoController and schedulers that work on
 * the calling thread, then gathers every progress value the stream emits. The controller first
 * decides whether compressing is needed. If it is, the use case has the controller write into a
 * temporary file, and the output ends under a final name that it also sets on the input. If not,
 * the stream emits a single -1 and nothing is written.
 */
package com.pelviria.domain.usecases.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pelviria.domain.medias.CompressProgressListener;
import com.pelviria.domain.medias.VideoController;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A video answer is compressed before it is sent, unless it is small enough already. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CompressVideoIfNeededUseCaseImplTest {

    /**
     * Trampoline schedulers for both subscribing and observing keep the whole stream on the test
     * thread, so blocking on its list returns only after it completes.
     */
    private static final ExecutionSchedulersRx2 SCHEDULERS = new ExecutionSchedulersRx2() {
        @Override
        public Scheduler getSubscribeScheduler() {
            return Schedulers.trampoline();
        }

        @Override
        public Scheduler getObserveScheduler() {
            return Schedulers.trampoline();
        }
    };

    /** Writes a file where it is told to and reports half of the work done. */
    private static class WritingController implements VideoController {
        final boolean needed;
        /**
         * Last destination given to compressVideo; stays null if it is never called.
         */
        String writtenTo;

        WritingController(boolean needed) {
            this.needed = needed;
        }

        @Override
        public boolean needsToBeCompressed(String videoPath) {
            return needed;
        }

        @Override
        public VideoCompressResult compressVideo(String source, String dest, CompressProgressListener listener) {
            writtenTo = dest;
            // One progress value of 50 is reported before writing, and the use case passes it on
            // as the only item.
            listener.onProgress(50f);
            try (FileOutputStream out = new FileOutputStream(dest)) {
                // A single byte is enough for the file to exist under each name the test checks.
                out.write(1);
            } catch (IOException e) {
                return new VideoCompressResult(false, e);
            }
            return new VideoCompressResult(true, null);
        }
    }

    @Test
    public void compressesIntoATempFileAndKeepsItUnderItsFinalName() throws Exception {
        File dir = Files.createTempDirectory("video").toFile();
        WritingController controller = new WritingController(true);
        // The source file is never created; the fake controller does not read it.
        CompressVideoInput input = new CompressVideoInput(dir + "/source.mp4", dir + "/answer.mp4");

        List<Float> progress = new CompressVideoIfNeededUseCaseImpl(controller, SCHEDULERS).execute(input)
                .toList().toBlocking().single();

        assertEquals(Arrays.asList(50f), progress);
        // The use case prefixes the requested file name with temp_ for the controller's output.
        assertEquals(dir + "/temp_answer.mp4", controller.writtenTo);
        // The input's destination is then the comp_ name, which callers read after execute.
        assertEquals(dir + "/comp_answer.mp4", input.getDestinationPath());
        assertTrue(new File(dir, "comp_answer.mp4").exists());
        // The temp file is gone and the comp_ one exists, so the output ends under its final name
        // with no temp copy left.
        assertFalse(new File(dir, "temp_answer.mp4").exists());
    }

    @Test
    public void videoThatNeedsNoCompressionIsMarkedWithMinusOne() {
        WritingController controller = new WritingController(false);
        CompressVideoInput input = new CompressVideoInput("/videos/source.mp4", "/videos/answer.mp4");

        List<Float> progress = new CompressVideoIfNeededUseCaseImpl(controller, SCHEDULERS).execute(input)
                .toList().toBlocking().single();

        // -1 is the single item when no compression is needed, and compressVideo is never called.
        assertEquals(Arrays.asList(-1f), progress);
        assertEquals(null, controller.writtenTo);
    }
}
