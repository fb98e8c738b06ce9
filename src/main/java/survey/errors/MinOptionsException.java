/*
 * Signals too few selected options, carrying the required minimum in minOptions, with a fixed user
 * message.
 */
package survey.errors;

public class MinOptionsException extends ValidationException {
    public int minOptions;

    public MinOptionsException(int minOptions){
        this.minOptions = minOptions;
    }

    @Override
    public String getUserMessage(){
        return "Selecione ao menos uma opção de resposta para continuar";
    }
}
