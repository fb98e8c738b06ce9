package com.pelviria.feedback;

/**
 * A feedback message of the user, kept by LocalStorage until SendFeedbackTask has sent it.
 */
public class Feedback {

	/**
	 * UNAVAILABLE: none was written yet; SCHEDULED: waiting to be sent; SUBMITTED: the server has
	 * it (or refused another one before the next feedback time).
	 */
	public enum STATUS {
		UNAVAILABLE,
		SCHEDULED,
		SUBMITTED
	}

	private String title;
	private String message;
	private STATUS status;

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

	public STATUS getStatus() {
		return status;
	}

	public void setAsSubmitted() {
		status = STATUS.SUBMITTED;
	}
}
