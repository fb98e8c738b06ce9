/*
 * Flags a row question whose rows are not all answered correctly.
 */
package survey.errors;

public class RowsIncompleteException extends ValidationException {
    public long questionId;

    public RowsIncompleteException(long questionId){
        this.questionId = questionId;
    }

    @Override
    public String getUserMessage(){
        return "Responda todas as linhas de forma correta";
    }
}
