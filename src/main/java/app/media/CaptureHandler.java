/*
 * Base class for image capture strategies. It keeps the ready flag, creates the JPEG file a
 * capture writes into, and writes GPS EXIF tags into a captured image. isReady needs both the flag
 * and a non-null path from the subclass's getFilePath, so a capture marked ready but without a
 * file still reports not ready. Subclasses supply the request code, launch and getFilePath.
 */
package app.media;

import android.media.ExifInterface;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class CaptureHandler implements CaptureStrategy {
    public boolean ready = false;

    @Override
    public boolean isReady() {
        return ready && getFilePath() != null;
    }

    @Override
    public void setReady(boolean isReady) {
        ready = isReady;
    }

    public File createImageFile(Fragment fragment) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = fragment.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a generated part between prefix and suffix and creates the empty
        // file, so two captures in the same second still get different files; if
        // getExternalFilesDir returns null, Java's default temp directory is used.
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    public void writeGpsTags(double latitude, double longitude, File imageFile) {
        try {
            androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(imageFile.getPath());
            // A value of exactly 0 on either axis skips tagging, so the default 0 coordinates of a
            // caller with no fix leave the file untouched.
            if (latitude != 0 && longitude != 0) { //Save GPS data.
                synchronized (this) {
                    // Tags are written only when the file has no latitude yet, and the lock on
                    // this handler keeps two calls on it from writing at once.
                    if (exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE) == null) {

                        // convert to EXIF format
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, (latitude > 0) ? "N" : "S");
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, (longitude > 0) ? "E" : "W");

                        // convert to sexagesimal
                        double latitude_mod = Math.abs(latitude);
                        double longitude_mod = Math.abs(longitude);
                        // Whole degrees and whole minutes, then the rest in thousandths of a second.
                        // For example, 12.5125 gives 12, then 30 (0.5125 × 60 = 30.75), then about
                        // 45000 thousandths of a second, which is 45 s.
                        int latDegrees = (int) Math.floor(latitude_mod);
                        int latMinutes = (int) Math.floor((latitude_mod - latDegrees) * 60);
                        int lonDegrees = (int) Math.floor(longitude_mod);
                        int lonMinutes = (int) Math.floor((longitude_mod - lonDegrees) * 60);

                        // The value is written as three EXIF rationals, degrees/1, minutes/1 and
                        // seconds×1000/1000. The seconds numerator is the double's decimal text
                        // and is not rounded to a whole number.
                        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE,
                                latDegrees + "/1," + latMinutes + "/1," +
                                        ((latitude_mod - (latDegrees + ((double) latMinutes / 60))) * 3600000) + "/1000");
                        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,
                                lonDegrees + "/1," + lonMinutes + "/1," +
                                        ((longitude_mod - (lonDegrees + ((double) lonMinutes / 60))) * 3600000) + "/1000");

                        try {
                            // A failed save is dropped here; only a failure to read the EXIF data
                            // at the start reaches the outer catch and is printed.
                            exif.saveAttributes();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        } catch (IOException io) {
            io.printStackTrace();
        }
    }
}
