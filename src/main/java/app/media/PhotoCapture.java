package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.pelviria.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The camera app writes the full image into imageFile through a FileProvider URI. saveToGallery
 * then stores a re-encoded copy in the app's PelviRia picture folder.
 */
public class PhotoCapture extends CaptureHandler {
    public final String folderName = "PelviRia";
    public File imageFile;

    /**
     * Bitmap.compress writes no EXIF, so GPS and orientation tags are copied across by hand. Tags
     * missing in the source are read as null and passed on unchanged.
     */
    public static void copyGpsExif(String path, String destPath) throws IOException {
        androidx.exifinterface.media.ExifInterface oldExif = new androidx.exifinterface.media.ExifInterface(path);
        androidx.exifinterface.media.ExifInterface newExif = new androidx.exifinterface.media.ExifInterface(destPath);

        String lat = oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
        String latRef = oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
        String lon = oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
        String lonRef = oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
        String orientation = oldExif.getAttribute(ExifInterface.TAG_ORIENTATION);

        newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, lat);
        newExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latRef);
        newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, lon);
        newExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lonRef);
        newExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);

        try {
            // A failed save is swallowed, and the copy keeps no GPS or orientation tags.
            newExif.saveAttributes();
        } catch (IOException ignored) {
        }
    }

    @Override
    public int getRequestCode() {
        // Must differ from the gallery code (100) and the video code (102), or onActivityResult
        // would route results to the wrong handler.
        return 101;
    }

    @Override
    public void launch(Fragment fragment) {
        // Open camera activity and request image
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a camera feature nothing is launched, and imageFile keeps its previous value.
        if (fragment.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // Create the File where the photo should go
            try {
                // If file creation fails, imageFile is cleared and the camera is not started.
                imageFile = createImageFile(fragment);
            } catch (IOException ex) {
                // Error occurred while creating the File
                imageFile = null;
            }

            if (imageFile != null) {
                Uri photoURI = FileProvider.getUriForFile(fragment.getContext(),
                        fragment.getString(R.string.app_fileprovider_authority),
                        imageFile);

                // Every camera app that can handle the intent gets read and write access, because
                // it has to write the photo to the EXTRA_OUTPUT URI.
                for (ResolveInfo resolveInfo : fragment.getContext().getPackageManager().queryIntentActivities(camera, PackageManager.MATCH_DEFAULT_ONLY)) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    fragment.getContext().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                camera.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                fragment.startActivityForResult(camera, getRequestCode());
            }
        }
    }

    @Override
    public String getFilePath() {
        // Returns null while imageFile is not set.
        return imageFile == null ? null : imageFile.getAbsolutePath();
    }

    /**
     * The PelviRia subfolder is created on demand. A failed mkdirs is not reported.
     */
    public final File getPictureDirectory(Context context) {

        File fileDirectory = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folderName);
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs();
        }

        return fileDirectory;
    }

    /**
     * Produces names like PELVIRIA_yyyyMMdd_HHmmss.jpeg. Two saves within the same second get the
     * same name, and the second overwrites the first.
     */
    public final String createFileName() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return "PELVIRIA_" + timeStamp + ".jpeg";
    }

    public File getImageFile() {
        return imageFile;
    }

    /**
     * Re-encodes imageFile as JPEG at quality 85, copies the GPS and orientation tags, and then
     * asks the media scanner to index the new file.
     */
    public void saveToGallery(Context context) throws IOException {

        File pictureDirectory = getPictureDirectory(context);
        String fileName = createFileName();

        File destinationFile = new File(pictureDirectory, fileName);
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

        FileOutputStream bos = new FileOutputStream(destinationFile);
        try {
            // decodeFile returns null for an unreadable image, and compress then throws
            // NullPointerException.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);

            //copy gps data from the original file to the resulting file
            copyGpsExif(getFilePath(), destinationFile.getAbsolutePath());

            bos.flush();
        } finally {
            bos.close();
        }

        //Update media scanner
        MediaScannerConnection.scanFile(context,
                new String[]{destinationFile.toString()},
                new String[]{"image/jpeg"},
                null);
    }
}
