package app.selvovio;

import mvp.BasePresenter;

public interface SelvoVioPresenterView extends BasePresenter {
  void onUploadStarted();

  void onUploadError(long questionId, int step, Throwable error);

  void onUploadsLoaded();

  void onUploadProgress(long questionId, int progress);

  void onUploadCompleted(long questionId);
}
