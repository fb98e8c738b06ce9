/*
 * Lets the user pick an existing image through the system content picker and keeps a re-encoded
 * JPEG copy in a file from createImageFile. dispatchIntent launches the picker under request code
 * 100. After a successful result, the fragment calls saveToPelviRiaAlbum with the returned URI.
 * That method decodes the image, writes the copy, then carries GPS and orientation EXIF tags over
 * from the source. getImageFileAbsolutePath reports the path of that copy.
 */
package com.pelviria.meseemsapp.modules.survey.questionloader;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class Is responsible for opening the gallery, retrieving and saving the image to the application specific
 * file directory.
 */
 public class GalleryPhotoObtainerDispatcher extends BaseImageObtainerDispatcher {

    /**
     * Distinct from the camera codes 101 and 102 so the fragment can tell results apart.
     */
    public static final int REQUEST_CODE = 100;

    /**
     * Null until saveToPelviRiaAlbum runs; each save replaces it with a new file.
     */
    private File imageFile;

    public GalleryPhotoObtainerDispatcher() {
    }

    @Override
    public void dispatchIntent(Fragment hostFragment) {

        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");
        // CATEGORY_OPENABLE limits results to URIs that openInputStream can read, which
        // saveToPelviRiaAlbum relies on.
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);

        hostFragment.startActivityForResult(getContentIntent, getRequestCode());
    }

    @Override
    public int getRequestCode() {
        return REQUEST_CODE;
    }

    @Override
    public String getImageFileAbsolutePath() {
        return this.imageFile == null ? null : this.imageFile.getPath();
    }

    private void restoreExifAttributes(Context context, Uri uri) throws IOException{

        ExifInterface sourceExif;
        // The source stream is opened only to read EXIF and is closed before the target file is
        // opened.
        try (InputStream sourceInputStream = context.getContentResolver().openInputStream(uri)) {
            sourceExif = new ExifInterface(sourceInputStream);
        }
        ExifInterface targetExif = new ExifInterface(this.imageFile.getAbsolutePath());

        // Bitmap.compress writes no EXIF, so without this copy the saved JPEG would lose its
        // location and its orientation.
        targetExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, sourceExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE));
        targetExif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, sourceExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF));
        targetExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, sourceExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE));
        targetExif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, sourceExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF));

        targetExif.setAttribute(ExifInterface.TAG_ORIENTATION, sourceExif.getAttribute(ExifInterface.TAG_ORIENTATION));

        try {
            targetExif.saveAttributes();
        } catch (IOException e) {
            // Restoring the EXIF data is best-effort
        }
    }

    public void saveToPelviRiaAlbum(Fragment hostFragment, Uri uri) throws IOException {

        Bitmap bitmapImage;
        try (InputStream imageInputStream = hostFragment.getContext().getContentResolver().openInputStream(uri)) {
            bitmapImage = BitmapFactory.decodeStream(imageInputStream);
        }

        // imageFile is replaced before writing, so if compressing or EXIF copying fails, the path
        // still points at the new file.
        this.imageFile = createImageFile(hostFragment);

        try (FileOutputStream out = new FileOutputStream(this.imageFile)) {
            // Quality 85 on a 0 to 100 scale; the copy is always JPEG whatever the picked image's
            // format was.
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 85, out);
            out.flush();
        }

        // Must follow the write, since the tags are added to the finished file. Failures opening
        // the source or target propagate; only the final save is best-effort.
        restoreExifAttributes(hostFragment.getContext(), uri);
    }
}
