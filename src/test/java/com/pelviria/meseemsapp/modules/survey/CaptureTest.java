/*
 * Checks PhotoCapture and VideoCapture from a fragment hosted in a bare FragmentActivity. With the
 * camera feature on, launch starts an image-capture intent for result; its output Uri carries the
 * app's file-provider authority and points at a file that already exists. With the feature off,
 * neither capture starts anything. writeGpsTags is checked on small JPEGs made on the spot, with
 * the tags read back through ExifInterface.
 */
package com.pelviria.meseemsapp.modules.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelviria.R;
import com.pelviria.test.AppTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.media.PhotoCapture;
import app.media.VideoCapture;

/** Photo and video capture for an answer: the camera gets a file of the app to write to. */
@RunWith(AppTestRunner.class)
public class CaptureTest {

    private static Fragment questionPage() throws Exception {
        // A plain FragmentActivity is enough here, because only the fragment's host, context and
        // package manager are used.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new Fragment();
        // commitNow adds the fragment synchronously, so requireContext and requireActivity work as
        // soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(page, "question").commitNow();
        return page;
    }

    @Test
    public void thePhotoCameraWritesToAFileSharedThroughTheAppsProvider() throws Exception {
        Fragment page = questionPage();
        // The shadow package manager reports a camera. The next test shows that launch starts
        // nothing without one.
        shadowOf(page.requireContext().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        PhotoCapture capture = new PhotoCapture();
        capture.launch(page);

        // The shadow records each activity started for result; this takes the first one recorded.
        ShadowActivity.IntentForResult started = shadowOf(page.requireActivity()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes through a content Uri, and its authority must match the app's provider
        // authority string from resources.
        assertEquals(page.getString(R.string.app_fileprovider_authority), output.getAuthority());
        // launch creates the target file before the camera runs, so the file exists even though
        // nothing has been written to it.
        assertTrue(capture.getImageFile().exists());
        // Marked ready by the result, with the file the camera wrote.
        capture.setReady(true);
        assertTrue(capture.isReady());
    }

    @Test
    public void withoutACameraNoCaptureStarts() throws Exception {
        Fragment page = questionPage();
        shadowOf(page.requireContext().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        new PhotoCapture().launch(page);
        new VideoCapture().launch(page);

        // Null means neither the photo nor the video launch recorded any activity start.
        assertNull(shadowOf(page.requireActivity()).getNextStartedActivityForResult());
    }

    @Test
    public void gpsTagsAreWrittenInDegreesMinutesSecondsAndAZeroFixIsSkipped() throws Exception {
        PhotoCapture capture = new PhotoCapture();
        File south = jpeg("sul.jpg");
        // Worked example: longitude -46.25 is negative, so the reference is W. Its 46 whole
        // degrees plus 0.25 × 60 = 15 minutes and 0 seconds give "46/1,15/1,0/1000", with seconds
        // kept in thousandths. The latitude -23.5 is negative, so its reference is S.
        capture.writeGpsTags(-23.5, -46.25, south);
        ExifInterface exif = new ExifInterface(south.getPath());
        assertEquals("S", exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
        assertEquals("W", exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));
        assertEquals("46/1,15/1,0/1000", exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));

        File noFix = jpeg("sem-gps.jpg");
        // A latitude of exactly 0 counts as no fix. No GPS latitude is written even though the
        // longitude is non-zero.
        capture.writeGpsTags(0, -46.25, noFix);
        assertNull(new ExifInterface(noFix.getPath()).getAttribute(ExifInterface.TAG_GPS_LATITUDE));
    }

    private static File jpeg(String name) throws Exception {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap at quality 85 makes a real JPEG that ExifInterface can open and
            // rewrite.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 85, out);
        }
        return file;
    }
}
