/*
 * Rejects an answer whose format is not the expected one.
 */
package survey.errors;

public class AnswerFormatException extends ValidationException{
    @Override
    public String getUserMessage(){
        return "O formato da sua resposta não corresponde ao esperado.";
    }
}
