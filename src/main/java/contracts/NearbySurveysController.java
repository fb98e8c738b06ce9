package contracts;

/**
 * Keeps the cached nearby surveys in step with the server and the device's location;
 * ServiceLocator registers a UserRefreshController under this type.
 */
public interface NearbySurveysController {

    /**
     * Starts a new fetch at once; its outcome arrives through the SurveyCache.
     */
    void refresh();
}
