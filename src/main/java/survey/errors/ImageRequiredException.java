/*
 * Blocks advancing until the page's image has been uploaded.
 */
package survey.errors;

public class ImageRequiredException extends ValidationException {
    @Override
    public String getUserMessage(){
        return "Para avançar é necessário carregar a imagem desta página";
    }
}
