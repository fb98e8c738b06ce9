/*
 * Turns the result of one profile search page into view calls: the results go to the list, the
 * spinner is hidden, and a short page marks the end of the profiles. An error shows either the
 * exception's display message or a generic search failure text before the base subscriber handles
 * it.
 */
package com.pelviria.meseemsapp.modules.search.profile.subscribers;

import com.pelviria.R;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.usecases.search.ProfileSearchOutput;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchContract;
import com.pelviria.meseemsapp.subscribers.BaseSingleSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ProfileSearchSubscriber extends BaseSingleSubscriber<ProfileSearchContract.View, ProfileSearchOutput> {

  /**
   * The page size that was requested; fewer results than this means nothing more is left.
   */
  private final int length;

  public ProfileSearchSubscriber(ProfileSearchContract.View view, int length) {
    super(view);
    this.length = length;
  }

  @Override
  public void onSuccess(ProfileSearchOutput profileSearchOutput) {
    List<Object> authors = new ArrayList<>();
    // A null output or a null user list becomes an empty list, so the view still gets showResults
    // and the spinner is still hidden.
    if (profileSearchOutput != null && profileSearchOutput.getAppUsers() != null){
      authors.addAll(profileSearchOutput.getAppUsers());
    }
    view.showResults(authors);
    view.hideLoadingSpinner();
    // With length 20, a page of 12 profiles marks everything loaded, while a full page of 20 does
    // not; an empty result always does when length is above zero.
    if (authors.size() < length){
      view.showAllProfilesLoaded();
    }
  }

  @Override
  public void onError(Throwable e) {
    // Only a WebApiException supplies a display message; any other failure shows the fixed string
    // resource.
    if (e instanceof WebApiException){
      view.showErrorMessage(((WebApiException) e).getDisplayMessage());
    } else {
      view.showErrorMessage(R.string.unable_to_perform_search);
    }
    super.onError(e);
  }
}
