package survey.errors;

/**
 * Base type for answer checks; subclasses override getUserMessage with specific user-facing text.
 */
public class ValidationException extends Exception {
    public String getUserMessage(){
        return "Ocorreu um erro inesperado na validação. Case o erro persista, entre em contato com suporte@app.example.";
    }
}
