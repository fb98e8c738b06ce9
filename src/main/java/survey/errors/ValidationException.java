package survey.errors;

import com.pelviria.domain.usecases.survey.answer.exceptions.AnswerValidationException;

/**
 * Base type for answer checks; subclasses override getUserMessage with specific user-facing text.
 * It is the domain's AnswerValidationException under the app layer's name, since the domain's
 * answer validators throw these.
 */
public class ValidationException extends AnswerValidationException {
    public String getUserMessage(){
        return "Ocorreu um erro inesperado na validação. Case o erro persista, entre em contato com suporte@app.example.";
    }

    /**
     * The domain's screens show the same text as the app layer's.
     */
    @Override
    public String getValidationMessage() {
        return getUserMessage();
    }
}
