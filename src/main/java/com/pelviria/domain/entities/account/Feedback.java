package com.pelviria.domain.entities.account;

/**
 * A feedback message the user writes under a title, with the state of its sending.
 */
public class Feedback {

    /**
     * A new feedback is SCHEDULED until it is sent.
     */
    public enum STATUS {
        SCHEDULED
    }

    private final String title;
    private final String message;
    private final STATUS status;

    public Feedback(String title, String message, STATUS status) {
        this.title = title;
        this.message = message;
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
