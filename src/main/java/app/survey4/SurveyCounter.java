package app.survey4;

public interface SurveyCounter {

    /**
     * Must not return null: SurveyLoader unboxes it when comparing with 0.
     */
    Integer getCount();

    boolean isEnabled();
}
