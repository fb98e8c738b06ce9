/*
 * Upload row callbacks for the gallery, photo camera and video camera buttons.
 */
package com.pelviria.meseemsapp.modules.survey.question.imageupload;

public interface OnImageUploadClickListener {
    void onGalleryButtonClicked();
    void onCameraButtonClicked();
    void onCameraVideoButtonClicked();
}
