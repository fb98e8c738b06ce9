/*
 * Demands an exact number of selected options, with the count in the message.
 */
package survey.errors;

public class OptionCountException extends ValidationException {
    public int optionCount;

    public OptionCountException(int optionCount){
        this.optionCount = optionCount;
    }

    @Override
    public String getUserMessage(){
        // Example: 1 gives the singular wording, and 3 gives "exatamente 3 opções".
        if (this.optionCount == 1){
            return "Selecione exatamente 1 opção para continuar";
        }
        return "Selecione exatamente " + this.optionCount + " opções para continuar";
    }
}
