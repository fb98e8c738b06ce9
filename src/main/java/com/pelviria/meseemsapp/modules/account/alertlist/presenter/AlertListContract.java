/*
 * Defines the two sides of the alert list screen. View is what the presenter drives to render
 * alerts, the refresh state, errors, a loading dialog and the detail screen. Actions are the user
 * events the view forwards to the presenter.
 */
package com.pelviria.meseemsapp.modules.account.alertlist.presenter;

import androidx.annotation.StringRes;

import com.pelviria.domain.usecases.models.AlertModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.List;

public interface AlertListContract {
  interface View extends BaseView {
    void showAlertList(List<AlertModel> alerts);

    void showRefreshing(boolean refreshing);

    void showErrorMessage(String message);

    void showErrorMessage(@StringRes int stringRes);

    void showAlertDetailsScreen(AlertModel alertModel);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showAllItemsMarkedAsReadMessage();
  }

  interface Actions extends BaseActions {
    void onRefresh();

    /**
     * offSetId is passed unchanged to the fetch use case, in the slot where a full refresh passes
     * Long.MAX_VALUE instead.
     */
    void onLoadMoreItemsFromOffset(long offSetId);

    void onAlertClicked(AlertModel alert);

    void markAllItemsAsRead();
  }
}
