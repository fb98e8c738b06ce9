package app.survey2;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyRequiredPermissionsModel;

import io.reactivex.Single;

/**
 * Tells which runtime permissions a stored survey needs before it can be answered.
 */
public interface RequirementsSource {

    Single<SurveyRequiredPermissionsModel> getRequirements(long surveyContextId);
}
