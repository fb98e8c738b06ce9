/*
 * Rejects an answer where no video has been selected yet.
 */
package survey.errors;

public class MissingVideoException extends ValidationException {
    @Override
    public String getUserMessage(){
        return "Selecione um vídeo antes de continuar";
    }
}
