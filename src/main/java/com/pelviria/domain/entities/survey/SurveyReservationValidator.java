/*
 * Turns the preconditions for reserving a survey into typed exceptions, and turns those exceptions
 * back into user-facing Portuguese messages. validate raises one SurveyReservationException
 * subtype for the first failed condition. An exception it throws can then be passed to
 * getErrorMessage to get the matching text.
 */
package com.pelviria.domain.entities.survey;

import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationAlreadyAnsweredException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationExpiredException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationLimitExceededException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationUnavailableException;

public class SurveyReservationValidator {

    /**
     * Subtypes are matched by instanceof in sequence. A null argument, a plain
     * SurveyReservationException or any subtype not listed here falls through to the generic
     * message, which asks the user to check their connection.
     */
    public static String getErrorMessage(SurveyReservationException error) {
        if (error instanceof SurveyReservationAlreadyAnsweredException) {
            return "Você já respondeu a essa interação. Não é possível reservá-la novamente.";
        }

        if (error instanceof SurveyReservationExpiredException) {
            return "Interação expirada. Não é mais possível reservá-la.";
        }

        if (error instanceof SurveyReservationLimitExceededException) {
            return "Seu limite pessoal de reservas foi excedido. " +
                    "Responda às interações pendentes para poder reservar novas interações.";
        }

        if (error instanceof SurveyReservationUnavailableException) {
            return "Nenhum questionário foi encontrado. Verifique o código e tente novamente.";
        }

        return "Ocorreu um erro inesperado. " +
                "Verifique sua conexão com a internet e tente novamente.";
    }

    /**
     * Checks run in a fixed priority order and stop at the first failure. For example, if the
     * limit is exceeded and the user has also answered, only
     * SurveyReservationLimitExceededException is thrown. A null surveyDto is checked last, so it
     * is reported only when all three flags are false.
     */
    public void validate(final boolean reservationLimitExceeded, final boolean hasUserAnsweredSurvey,
                         final boolean isSurveyExpired, final AppSurveyDto surveyDto)
            throws SurveyReservationAlreadyAnsweredException, SurveyReservationExpiredException,
            SurveyReservationLimitExceededException, SurveyReservationUnavailableException {

        if (reservationLimitExceeded) throw new SurveyReservationLimitExceededException();
        if (hasUserAnsweredSurvey) throw new SurveyReservationAlreadyAnsweredException();
        if (isSurveyExpired) throw new SurveyReservationExpiredException();
        if (surveyDto == null) throw new SurveyReservationUnavailableException();
    }

}
