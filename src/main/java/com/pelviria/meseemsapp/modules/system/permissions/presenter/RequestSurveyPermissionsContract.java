/*
 * Declares the two sides of the survey permission screen: the View receives permission data and
 * results, and Actions takes a survey id and asks for them to be loaded or checked.
 */
package com.pelviria.meseemsapp.modules.system.permissions.presenter;

import com.pelviria.domain.usecases.models.SurveyRequiredPermissionsViewModel;
import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.List;

public interface RequestSurveyPermissionsContract {

    interface View extends BaseView {

        void requestPermissions(SurveyRequiredPermissionsModel model);

        void updatePermission(List<SurveyRequiredPermissionsViewModel> surveyRequiredPermissionsViewModel);

        /**
         * Receives one result for each check request.
         */
        void checkNeededPermissions(Boolean hasNeededPermissions);

    }

    interface Actions extends BaseActions {

        void updatePermissions(long surveyId);

        void checkNeededPermissions(long surveyId);

    }
}
