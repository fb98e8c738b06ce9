/*
 * Pairs the terms-of-use actions, which start the load, with the view that receives the loaded
 * text.
 */
package com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.presenter;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface TermsOfUseContract {

    interface Actions extends BaseActions {

        void loadTermsOfUse();

    }

    interface View extends BaseView {

        void showTermsOfUse(String value);

    }

}
