/*
 * Receives requests to pick from the gallery, take a photo or record a video.
 */
package survey.imageupload;

public interface QuestionCaptureListener {
    void onGalleryRequested();

    void onImageRequested();

    void onVideoRequested();
}
