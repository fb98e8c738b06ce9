package com.pelviria.meseemsapp.modules.survey.questionloader;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import com.pelviria.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Responsible to ask the OS to start the camera APP. After getting back to pelviriaApp, retrieves
 * the image file and saves to the gallery place
 */
public class CameraPhotoObtainerDispatcher extends BaseImageObtainerDispatcher {

    /**
     * Subfolder under the app's external Pictures directory where the re-encoded copies are
     * written.
     */
    final private String ALBUM_DIRECTORY = "PelviRia";
    /**
     * Must differ from the gallery (100) and video (102) codes, since onActivityResult matches
     * results against the active dispatcher's code.
     */
    public static final int REQUEST_CODE = 101;

    /**
     * Camera output target, set in dispatchIntent and read again after the camera returns; null if
     * creation failed or dispatch never ran.
     */
    private File imageFile;

    @Override
    public void dispatchIntent(Fragment hostFragment) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without a camera feature no intent is started, so no result arrives for this request
        // code.
        if (hostFragment.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // Create the File where the photo should go
            try {
                // On an IOException imageFile is cleared, so no earlier file is reused and the
                // check below skips the launch.
                this.imageFile = createImageFile(hostFragment);
            } catch (IOException ex) {
                this.imageFile = null;
                Log.e("CameraPhotoObtainer", "Could not create image file", ex);
            }
            // Continue only if the File was successfully created
            if (this.imageFile != null) {

                // The camera app gets a content URI instead of a file path; the authority string
                // must match the provider declared for the app.
                Uri photoURI = FileProvider
                        .getUriForFile(hostFragment.getContext(),
                                hostFragment.getString(R.string.app_fileprovider_authority),
                                this.imageFile);

                // Let every app able to handle the capture intent read and write the target file
                for (ResolveInfo resolveInfo : hostFragment.getContext().getPackageManager()
                        .queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    hostFragment.getContext().grantUriPermission(packageName, photoURI,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                // With EXTRA_OUTPUT the camera writes the full image into imageFile, so later
                // steps read that file rather than the result intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                hostFragment.startActivityForResult(takePictureIntent, getRequestCode());
            }
        }
    }

    /**
     * Re-encodes the captured file as JPEG at quality 85 into the album folder and registers it
     * with the media scanner. Requires imageFile from dispatchIntent; the original capture stays
     * where it is.
     */
    public void saveImageToGallery(Context context) throws IOException {

        File directory = createDirectoryIfNeeded(context);

        // Names have one-second resolution, so two saves within the same second write to the same
        // file and the later one replaces it.
        File pelviRiaImageFile = new File(directory, createFileName());

        // Decoding to a Bitmap drops EXIF data, which is why GPS and orientation tags are copied
        // separately.
        Bitmap imageBitmap = BitmapFactory.decodeFile(this.imageFile.getAbsolutePath());
        FileOutputStream out = new FileOutputStream(pelviRiaImageFile);
        try {
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
            copyExifAttributes(this.getImageFileAbsolutePath(), pelviRiaImageFile.getAbsolutePath());

            out.flush();
        } finally {
            out.close();
        }

        // Tell the media scanner about the new file so that it is immediately available to the user.
        MediaScannerConnection.
                scanFile(context,
                        new String[]{pelviRiaImageFile.toString()},
                        new String[]{"image/jpeg"},
                        null
                );
    }

    private File createDirectoryIfNeeded(Context context) {

        // App-specific external storage, removed together with the app on uninstall.
        File storageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ALBUM_DIRECTORY);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return storageDir;
    }

    private String createFileName() {
        // Uses local time, giving names of the form PELVIRIA_yyyyMMdd_HHmmss.jpeg.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return "PELVIRIA_" + timeStamp + ".jpeg";
    }

    /**
     * Only GPS coordinates with their hemisphere references and orientation are carried over.
     * Without orientation the copy may display rotated.
     */
    private static void copyExifAttributes(String sourceAbsolutePath, String copyToAbsolutePath) throws IOException {
        ExifInterface sourceExif = new ExifInterface(sourceAbsolutePath);
        ExifInterface targetExif = new ExifInterface(copyToAbsolutePath);

        targetExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, sourceExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
        targetExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, sourceExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
        targetExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, sourceExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
        targetExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, sourceExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));

        targetExif.setAttribute(ExifInterface.TAG_ORIENTATION, sourceExif.getAttribute(ExifInterface.TAG_ORIENTATION));

        try {
            targetExif.saveAttributes();
        } catch (IOException e) {
            // Copying the EXIF data is best-effort
        }
    }

    @Override
    public String getImageFileAbsolutePath() {
        // Returns null when no image file was created.
        return this.imageFile == null ? null : this.imageFile.getAbsolutePath();
    }

    @Override
    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public File getImageFile() {
        return imageFile;
    }
}
