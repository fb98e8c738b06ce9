/*
 * Callbacks for the three upload buttons: gallery, photo capture and video capture.
 */
package survey.imageupload;

public interface ImageUploadListener {
    void onGalleryClick();

    void onImageClick();

    void onVideoClick();
}
