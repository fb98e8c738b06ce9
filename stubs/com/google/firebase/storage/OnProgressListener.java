package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage's OnProgressListener (Firebase Storage is not served): told, on
 * the main thread, of the progress of an {@link UploadTask}.
 */
public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}
