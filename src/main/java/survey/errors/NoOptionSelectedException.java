/*
 * Rejects a question answered with no option selected.
 */
package survey.errors;

public class NoOptionSelectedException extends ValidationException {
    @Override
    public String getUserMessage(){
        return "Selecione ao menos uma opção de resposta para continuar";
    }
}
