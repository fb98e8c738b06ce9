/*
 * Marker question standing for the survey's end instead of a real question.
 */
package com.pelviria.domain.usecases.survey.question;

import com.pelviria.domain.entities.survey.Question;

public class QuestionBackCover extends Question {

    public QuestionBackCover() {
    }

}
