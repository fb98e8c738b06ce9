package com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.presenter;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface PrivacyPolicyContract {

    interface View extends BaseView {
        /**
         * Called with the policy text from a successful load; one call per successful
         * loadPrivacyPolicy().
         */
        void onLoadPrivacyPolicy(String s);

        /**
         * Called when the policy can't be loaded, for example without a connection.
         */
        void showGenericErrorDialog();
    }

    interface Actions extends BaseActions {
        void loadPrivacyPolicy();
    }

}
