/*
 * Opens the photo camera, gallery or video camera on the adapter's behalf.
 */
package com.pelviria.meseemsapp.modules.survey.question.imageupload;

public interface MediaActivityView {
    void openCameraActivity();

    void openGalleryActivity();

    void openVideoCameraActivity();
}
