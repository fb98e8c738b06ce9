/*
 * Presenter contract: loading and uploading requests, plus per-question callbacks for progress,
 * step and completion.
 */
package app.selvovio;

import mvp.BasePresenter;

public interface SelvoVioPresenterView extends BasePresenter {
  void loadRequests();

  void onUploadStep(long questionId, int step, Throwable error);

  void uploadPendingRequests();

  void onUploadProgress(long questionId, int progress);

  void onUploadCompleted(long questionId);
}
