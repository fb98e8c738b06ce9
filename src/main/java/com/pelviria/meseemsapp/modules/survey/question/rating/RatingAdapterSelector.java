/*
 * Callback the rating delegate uses to report a user's option pick.
 */
package com.pelviria.meseemsapp.modules.survey.question.rating;

public interface RatingAdapterSelector {
    void toggleItem();
}
