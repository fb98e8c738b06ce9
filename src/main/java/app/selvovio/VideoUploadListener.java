/*
 * Turns submission events into presenter callbacks through visitor dispatch. Each handled event
 * type sets a request's progress or completion by question id, then sets its step. The other five
 * event types are ignored.
 */
package app.selvovio;

import android.content.Context;

import qr.visit.ConstFlagResult;
import qr.visit.EmptyResult;
import qr.visit.ErrorResult;
import qr.visit.FlagCountResult;
import qr.visit.FlagResult;
import qr.visit.FullResult;
import qr.visit.IntLongResult;
import qr.visit.MediaResult;
import qr.visit.ResultVisitor;
import qr.visit.ThrowableResult;

// Steps passed on: 20 preparing, 30 sending, 40 sent, 50 failed.
public class VideoUploadListener implements ResultVisitor {
  public final SelvoVioPresenterView presenter;
  public final Context context;

  public VideoUploadListener(SelvoVioPresenterView presenter, Context context) {
    this.presenter = presenter;
    this.context = context;
  }

  /**
   * The event types with empty bodies here and below carry no per-question update for this screen.
   */
  @Override
  public void visit(ConstFlagResult result) {
  }

  @Override
  public void visit(FlagResult result) {
  }

  @Override
  public void visit(FullResult result){
  }

  @Override
  public void visit(EmptyResult result) {
  }

  @Override
  public void visit(ErrorResult result) {
  }

  /**
   * For question 7 at position 35, progress becomes 35 and then the step becomes 20; each call
   * redraws the list.
   */
  @Override
  public void visit(IntLongResult result) {
    long id = result.getQuestionId();
    int progress = result.getPosition();
    presenter.onUploadProgress(id, progress);
    presenter.onUploadStep(id, 20, null);
  }

  /**
   * Marks the request done and resets its progress to 0 before setting step 40, so the row ends
   * with the sent status and an empty bar.
   */
  @Override
  public void visit(MediaResult result) {
    long id = result.getQuestionId();
    presenter.onUploadCompleted(id);
    presenter.onUploadStep(id, 40, null);
  }

  /**
   * Keeps the failure position as progress before setting step 50, and passes the error on to the
   * presenter.
   */
  @Override
  public void visit(ThrowableResult result) {
    long id = result.getQuestionId();
    int progress = result.getPosition();
    Throwable error = result.getError();
    presenter.onUploadProgress(id, progress);
    presenter.onUploadStep(id, 50, error);
  }

  /**
   * Follows the same pattern as the progress event, but the step becomes 30.
   */
  @Override
  public void visit(FlagCountResult result) {
    long id = result.getQuestionId();
    int progress = result.getPosition();
    presenter.onUploadProgress(id, progress);
    presenter.onUploadStep(id, 30, null);
  }
}
