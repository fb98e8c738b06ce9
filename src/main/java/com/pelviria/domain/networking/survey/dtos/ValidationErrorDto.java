/*
 * Validation error returned in a survey result: a message Text, question and option ids, and a raw
 * int Type that getType turns into an AppSurveyResultDto.ValidationErrorType.
 */
package com.pelviria.domain.networking.survey.dtos;

public class ValidationErrorDto {
    public String Text;
    public int QuestionId;
    public int OptionId;
    public int Type;

    public String getText() {
        return Text;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public int getOptionId() {
        return OptionId;
    }

    public AppSurveyResultDto.ValidationErrorType getType() {
        // An explicit switch that gives the same constant as ValidationErrorType.getValue for
        // every int, so keep both in step when a code is added. Codes 1 to 3 and 5 to 20 have
        // cases. Code 4, zero, negatives and anything above 20 fall to default and yield Unknown.
        // For example, Type 14 returns MinimumSurveyAnsweringTimeNotReached, and Type 4 returns
        // Unknown.
        switch (Type) {
            case 1:
                return AppSurveyResultDto.ValidationErrorType.AnsweringPeriodClosed;
            case 2:
                return AppSurveyResultDto.ValidationErrorType.AnsweringPeriodNotOpen;
            case 3:
                return AppSurveyResultDto.ValidationErrorType.AppUserSurveyNotAvailable;
            case 5:
                return AppSurveyResultDto.ValidationErrorType.AppUserSurveyNotFound;
            case 6:
                return AppSurveyResultDto.ValidationErrorType.QuestionNotFound;
            case 7:
                return AppSurveyResultDto.ValidationErrorType.QuestionAlreadyAnswered;
            case 8:
                return AppSurveyResultDto.ValidationErrorType.InvalidQuestionAnswer;
            case 9:
                return AppSurveyResultDto.ValidationErrorType.MultipleAnswerNotAllowed;
            case 10:
                return AppSurveyResultDto.ValidationErrorType.DuplicateAnswer;
            case 11:
                return AppSurveyResultDto.ValidationErrorType.InvalidAnsweringPath;
            case 12:
                return AppSurveyResultDto.ValidationErrorType.SelectionLimitNotRespected;
            case 13:
                return AppSurveyResultDto.ValidationErrorType.ExclusiveOptionNotRespected;
            case 14:
                return AppSurveyResultDto.ValidationErrorType.MinimumSurveyAnsweringTimeNotReached;
            case 15:
                return AppSurveyResultDto.ValidationErrorType.MutuallyExclusiveOptionsSelected;
            case 16:
                return AppSurveyResultDto.ValidationErrorType.InvalidOptionsSelected;
            case 17:
                return AppSurveyResultDto.ValidationErrorType.SurveyContextResponseLimitReached;
            case 18:
                return AppSurveyResultDto.ValidationErrorType.SurveyContextQuotaLimitReached;
            case 19:
                return AppSurveyResultDto.ValidationErrorType.QuestionRowAnswerMissing;
            case 20:
                return AppSurveyResultDto.ValidationErrorType.InvalidRankingAnswer;
            default:
                return AppSurveyResultDto.ValidationErrorType.Unknown;
        }
    }
}
