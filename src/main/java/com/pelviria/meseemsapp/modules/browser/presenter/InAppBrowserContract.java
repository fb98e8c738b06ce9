/*
 * Defines the in-app browser screen contract: the view switches between inner and outer browser
 * screens, and the actions add nothing to BaseActions.
 */
package com.pelviria.meseemsapp.modules.browser.presenter;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface InAppBrowserContract {

  interface View extends BaseView {

    void showInnerBrowserScreen();
    void showOuterBrowserScreen();
  }

  interface Actions extends BaseActions {

  }
}
