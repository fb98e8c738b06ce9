/*
 * Survey result holding the context id and a list of ValidationErrorDto entries, plus the enum
 * that names their integer error codes.
 */
package com.pelviria.domain.networking.survey.dtos;

import java.util.List;

public class AppSurveyResultDto {
    public long SurveyContextId;
    public List<ValidationErrorDto> ValidationErrors;

    public enum ValidationErrorType
    {
        /**
         * Unknown holds -1, so no code from 1 to 20 matches it, and it also serves as the fallback
         * for codes that have no constant.
         */
        Unknown(-1),
        AnsweringPeriodClosed(1),
        AnsweringPeriodNotOpen(2),
        AppUserSurveyNotAvailable(3),
        AppUserSurveyNotFound(5),
        QuestionNotFound(6),
        QuestionAlreadyAnswered(7),
        InvalidQuestionAnswer(8),
        MultipleAnswerNotAllowed(9),
        DuplicateAnswer(10),
        InvalidAnsweringPath(11),
        SelectionLimitNotRespected(12),
        ExclusiveOptionNotRespected(13),
        MinimumSurveyAnsweringTimeNotReached(14),
        MutuallyExclusiveOptionsSelected(15),
        InvalidOptionsSelected(16),
        SurveyContextResponseLimitReached(17),
        SurveyContextQuotaLimitReached(18),
        QuestionRowAnswerMissing(19),
        InvalidRankingAnswer(20);

        private final int value;

        ValidationErrorType(int value) {
            this.value = value;
        }

        /**
         * Maps a wire code to its constant by scanning values() in order; the codes are unique, so
         * the first match is the only one. No constant has code 4, so getValue(4) returns Unknown,
         * as do 0 and 21, while getValue(12) returns SelectionLimitNotRespected.
         */
        public static ValidationErrorType getValue(final int value)
        {
            for (ValidationErrorType type : ValidationErrorType.values()) {
                if (type.value == value)
                    return type;
            }
            return ValidationErrorType.Unknown;
        }
    }
}
