package contracts;

/**
 * Keeps the stored scheduled surveys in step with the server; ServiceLocator registers a
 * SurveyRefreshController under this type.
 */
public interface ScheduledSurveysController {

    /**
     * Starts a new sync at once; its outcome arrives through the stored surveys.
     */
    void refresh();
}
