package com.pelviria.meseemsapp.modules.auth.recoverpassword;

import com.pelviria.meseemsapp.BaseView;

/**
 * The password recovery screen as its presenter sees it; messages are string resources.
 */
public interface RecoverPasswordView extends BaseView {

    void showEmail(String email);

    void showProgress(int message);

    void showSuccess(int message);

    void showError(int error);

    void showMessage(int message);
}
