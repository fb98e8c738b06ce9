/*
 * Holds one list header's title text and the drawable resource id of its icon.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist;

public class SurveyHeaderViewModel {
    public String title;
    public int drawableResource;

    public SurveyHeaderViewModel(String title, int drawable) {
        this.title = title;
        this.drawableResource = drawable;
    }
}
