/*
 * Rejects an empty text answer, asking the user to type one.
 */
package survey.errors;

public class EmptyTextAnswerException extends ValidationException {
    @Override
    public String getUserMessage(){
        return "Insira uma resposta na caixa de texto";
    }
}
