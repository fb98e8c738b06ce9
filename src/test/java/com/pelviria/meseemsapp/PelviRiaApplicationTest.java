package com.pelviria.meseemsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.work.WorkManager;

import com.pelviria.test.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * The start path: the manifest's Application is the one that runs, and its onCreate gets through
 * to its last step (the periodic answer submission is enqueued).
 */
@RunWith(AppTestRunner.class)
public class PelviRiaApplicationTest {

    @Test
    public void manifestApplicationStartsAndSchedulesSubmission() throws Exception {
        assertEquals(PelviRiaApplication.class, RuntimeEnvironment.getApplication().getClass());
        assertNotNull(PelviRiaApplication.getAppComponent());
        assertNotNull(PelviRiaApplication.getServiceComponent());
        assertFalse(WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag("ANSWER_SUBMISSION_WORKER_PERIODIC").get().isEmpty());
    }
}
