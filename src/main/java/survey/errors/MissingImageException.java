/*
 * Rejects an answer where no image has been selected yet.
 */
package survey.errors;

public class MissingImageException extends ValidationException {

    @Override
    public String getUserMessage(){
        return "Selecione uma imagem antes de continuar";
    }
}
