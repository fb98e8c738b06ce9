/*
 * Screen contract the presenter calls to show requests, toggle loading, and show empty or error
 * states.
 */
package app.selvovio;

import com.pelviria.domain.entities.survey.SelvoVioRequest;

import java.util.ArrayList;

public interface SelvoVioView {

  void showRequests(ArrayList<SelvoVioRequest> requests);
  void hideLoading();
  void showLoading();
  void showEmptyState();
  void showLoadError();

}
