/*
 * Blocks advancing until the question's videos are watched from start to end.
 */
package survey.errors;

public class VideoWatchException extends ValidationException {

    @Override
    public String getUserMessage(){
        return "Para avançar você deve assistir aos vídeos desta pergunta do começo ao fim";
    }
}
