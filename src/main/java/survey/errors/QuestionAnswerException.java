/*
 * Flags an incorrect answer to the question identified by questionId.
 */
package survey.errors;

public class QuestionAnswerException extends ValidationException {
    public long questionId;

    public QuestionAnswerException(long questionId){
        this.questionId = questionId;
    }

    @Override
    public String getUserMessage(){
        return "Responda corretamente à questão";
    }
}
