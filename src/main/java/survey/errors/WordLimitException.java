/*
 * Reports how many words an answer exceeds its limit by.
 */
package survey.errors;

public class WordLimitException extends  ValidationException {
    public int excessWords;
    public WordLimitException(int excessWords){
        this.excessWords = excessWords;
    }

    @Override
    public String getUserMessage(){
        // Example: 1 gives the singular wording, and 4 gives "excedido em 4 palavras".
        if (this.excessWords == 1){
            return "Número de palavras excedido em 1 palavra";
        }
        return "Número de palavras excedido em " + this.excessWords + " palavras";
    }
}
