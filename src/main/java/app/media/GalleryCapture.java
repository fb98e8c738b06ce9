/*
 * Lets the user pick an image through the system content chooser, then re-encodes it into a new
 * JPEG in app storage and copies the GPS and orientation EXIF tags from the picked item. Request
 * code 100 links the activity result back to this class. saveFromUri sets outputFile, and
 * getFilePath and copyGpsFrom both read that field, so they only give a path after saveFromUri has
 * run.
 */
package app.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GalleryCapture extends CaptureHandler {
    public File outputFile;

    @Override
    public int getRequestCode() {
        return 100;
    }

    @Override
    public void launch(Fragment fragment) {
        //Select photo from the device gallery
        Intent mediaPicker = new Intent(Intent.ACTION_GET_CONTENT);
        mediaPicker.setType("image/*");
        mediaPicker.addCategory(Intent.CATEGORY_OPENABLE);

        // The picked item's URI comes back in the fragment's onActivityResult under request code
        // 100.
        fragment.startActivityForResult(mediaPicker, getRequestCode());
    }

    @Override
    public String getFilePath() {
        return outputFile == null ? null : outputFile.getPath();
    }

    public final void copyGpsFrom(Context context, Uri uri) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        androidx.exifinterface.media.ExifInterface oldExif;
        try (InputStream inputStreamOld = resolver.openInputStream(uri)) {
            oldExif = new androidx.exifinterface.media.ExifInterface(inputStreamOld);
        }
        // Opens the EXIF data of outputFile, so outputFile must already exist and hold the
        // re-encoded image.
        androidx.exifinterface.media.ExifInterface newExif = new androidx.exifinterface.media.ExifInterface(outputFile.getAbsolutePath());

        String lat = oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
        String latRef = oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
        String lon = oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
        String lonRef = oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
        String orientation = oldExif.getAttribute(ExifInterface.TAG_ORIENTATION);

        // Tags the source lacks are read as null and passed on as null.
        newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, lat);
        newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latRef);
        newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, lon);
        newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lonRef);
        newExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);

        try {
            // A failed save is ignored, so saveFromUri still returns normally when none of the
            // tags were copied.
            newExif.saveAttributes();
        } catch (IOException ignored) {
        }
    }

    public void saveFromUri(Fragment fragment, Uri uri) throws IOException {

        //get bitmap
        Bitmap bitmap;
        try (InputStream inputStream = fragment.getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(inputStream);
        }

        // Each call creates a new temp file and replaces any earlier outputFile.
        outputFile = createImageFile(fragment);

        FileOutputStream bos = new FileOutputStream(outputFile);
        try {
            // Writes a JPEG at quality 85. The re-encoded image has no EXIF data, which is why
            // copyGpsFrom runs only after this stream is closed, because saveAttributes rewrites
            // the same file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
            bos.flush();
        } finally {
            bos.close();
        }

        //copy gps data from the original file to the resulting file
        copyGpsFrom(fragment.getContext(), uri);
    }
}
