/*
 * Records a user's answer to one survey question: the selected option ids, the media ids marked as
 * evaluated, a free-text suggestion, a chosen local media file and its upload result, the time
 * spent, and a submission state. The id is the question id, so AnswerMap keys answers by question.
 * The state moves through the STATE_ constants via markForSubmission, setAsSubmitted and
 * setSubmissionState. isAnswered is true only for STATE_ANSWERED, so an answer that is waiting for
 * submission or already submitted does not count as answered there. Several getters replace a null
 * string with "" and store that back, so after the first call the field itself is no longer null.
 */
package com.pelviria.domain.entities.survey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

import core.model.IdentifiedItem;

import com.pelviria.domain.utils.StringUtils;

public class Answer extends IdentifiedItem {

    public static final int STATE_UNANSWERED = 0;
    public static final int STATE_ANSWERED = 1;
    /**
     * The state codes are 0, 1, 100 and 200. Nothing here checks that a stored state is one of
     * them.
     */
    public static final int STATE_WAITING_FOR_SUBMISSION = 100;
    public static final int STATE_SUBMITTED = 200;

    /**
     * SOURCE retention means the annotation does not survive into compiled classes; its constants
     * are plain ints stored in the mediaType field.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaType {
        int NotMedia = 10;
        int Image = 20;
        int Video = 30;
    }
    private final long surveyContextId;
    private String answerSuggestionString;
    private boolean answerSuggestionSelected;
    private int answeringTimeInSeconds;
    private String selectedLocalFileName;
    private String linkToSubmittedMedia;
    private int mediaType;
    private Set<Long> selectedOptionIds;
    private Long mediaId;
    private long questionId;
    private Set<Long> evaluatedMediaIds;
    private int submissionState;

    /**
     * Both sets are kept as passed, not copied, so later changes made by the caller, or through
     * markMediaAsEvaluated, are shared between the two.
     */
    public Answer(long questionId, long surveyContextId, Set<Long> selectedOptions, Set<Long> evaluatedMedia, String textSuggestionInput, boolean answerSuggestionSelected, int timeInSeconds, String selectedLocalFileName, String linkToSubmittedMedia, int stateNew, int mediaType, Long mediaId) {
        this.questionId = questionId;
        this.surveyContextId = surveyContextId;
        this.selectedOptionIds = selectedOptions;
        this.evaluatedMediaIds = evaluatedMedia;
        this.answerSuggestionString = textSuggestionInput;
        this.answerSuggestionSelected = answerSuggestionSelected;
        this.answeringTimeInSeconds = timeInSeconds;
        this.selectedLocalFileName = selectedLocalFileName;
        this.linkToSubmittedMedia = linkToSubmittedMedia;
        this.submissionState = stateNew;
        this.mediaType = mediaType;
        this.mediaId = mediaId;
    }

    /**
     * A new answer starts unanswered, with empty mutable sets and zero time. The strings and
     * mediaId stay null and mediaType stays 0, which getMediaType() reports as NotMedia.
     */
    public Answer(long questionId, long surveyContextId) {
        this.questionId = questionId;
        this.surveyContextId = surveyContextId;
        this.selectedOptionIds = new HashSet<>();
        this.evaluatedMediaIds = new HashSet<>();
        this.answeringTimeInSeconds = 0;
        this.submissionState = STATE_UNANSWERED;
    }

    /**
     * ImageUpload and PhotoUpload give Image (20), VideoUpload gives Video (30), and every other
     * type, including null, gives NotMedia (10).
     */
    public static int getMediaType(Question.QuestionType questionType) {
        if (questionType == Question.QuestionType.ImageUpload || questionType == Question.QuestionType.PhotoUpload) {
            return Answer.MediaType.Image;
        } else if (questionType == Question.QuestionType.VideoUpload) {
            return Answer.MediaType.Video;
        } else {
            return Answer.MediaType.NotMedia;
        }
    }

    public String getAnswerSuggestion() {
        // Replaces null with "" in the field itself, so getAnswerSuggestionString also returns ""
        // once this has run.
        if (answerSuggestionString == null) answerSuggestionString = "";
        return answerSuggestionString;
    }

    public String getAnswerSuggestionString() {
        return answerSuggestionString;
    }

    public int getAnsweringTimeInSeconds() {
        return answeringTimeInSeconds;
    }
    public Set<Long> getEvaluatedMediaIds() {
    	return evaluatedMediaIds;
	}

    @Override
    public long getId() {
        return questionId;
    }

    public String getLinkToSubmittedMedia() {
        if (linkToSubmittedMedia == null) linkToSubmittedMedia = "";
        // The trimmed value is written back: " x " is stored as "x" from then on. A
        // whitespace-only link therefore counts as empty in hasMediaWaitingForSubmission.
        linkToSubmittedMedia = linkToSubmittedMedia.trim();
        return linkToSubmittedMedia;
    }

    public Long getMediaId() {
        return mediaId;
    }

    /**
     * 0 is the int default when mediaType was never set, as with the two-argument constructor, and
     * is reported as NotMedia.
     */
    public int getMediaType() { return (mediaType == 0) ? Answer.MediaType.NotMedia : mediaType; }

    public int getNumberOfWordsInSuggestion() {
        // Counts the words of the null-safe suggestion, so a missing suggestion is counted as "".
        return StringUtils.countWords(getAnswerSuggestion());
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getSelectedLocalFileName() {
        if (selectedLocalFileName == null) selectedLocalFileName = "";
        return selectedLocalFileName;
    }

    public Set<Long> getSelectedOptionIds() {
        // For a null field this returns a new empty set that is not stored, so anything added to
        // it is lost.
        return selectedOptionIds == null ? new HashSet<Long>() : selectedOptionIds;
    }

    public int getSubmissionState() {
        return submissionState;
    }

    public long getSurveyContextId() {
        return surveyContextId;
    }

    public boolean hasAnswerSuggestion() {
        // Text made only of whitespace counts as no suggestion.
        return !getAnswerSuggestion().trim().isEmpty();
    }

   public boolean hasMediaWaitingForSubmission() {
        // True only when a local file has been chosen but neither an upload link nor a mediaId has
        // been recorded for it.
        return !getSelectedLocalFileName().isEmpty() && getLinkToSubmittedMedia().isEmpty() && getMediaId() == null;
    }

    public boolean isAnswerSuggestionSelected() {
        return answerSuggestionSelected;
    }

    public boolean isAnswered() {
        return getSubmissionState() == STATE_ANSWERED;
    }

    public boolean isMediaEvaluated(long mediaId) {
    	// Reads the field directly, so a null set, which the full constructor or
    	// setEvaluatedMediaIds can store, throws NullPointerException here.
    	return evaluatedMediaIds.contains(mediaId);
	}

	public boolean isOptionWithIdSelected(long optionId) {
        // Goes through the null-safe getter, so a null selection simply gives false.
        return getSelectedOptionIds().contains(optionId);
    }

    public void markForSubmission() {
        submissionState = STATE_WAITING_FOR_SUBMISSION;
    }

    public void markMediaAsEvaluated(long mediaId) {
		// Adds to the stored set in place, including a set that was handed in through the
		// constructor or setEvaluatedMediaIds.
		getEvaluatedMediaIds().add(mediaId);
	}

    public void setAnswerSuggestionSelected(boolean answerSuggestionSelected) {
        this.answerSuggestionSelected = answerSuggestionSelected;
    }

    public void setAnswerSuggestionString(String answerSuggestionString) {
        this.answerSuggestionString = answerSuggestionString;
    }

    public void setAnsweringTimeInSeconds(int answeringTimeInSeconds) {
        this.answeringTimeInSeconds = answeringTimeInSeconds;
    }

    public void setAsSubmitted() {
        setSubmissionState(STATE_SUBMITTED);
    }

    public void setEvaluatedMediaIds(Set<Long> evaluatedMediaIds) {
		this.evaluatedMediaIds = evaluatedMediaIds;
	}

	@Override
    public void setId(long id) {
        this.questionId = id;
    }

    public void setLinkToSubmittedMedia(String linkToSubmittedMedia) {
        this.linkToSubmittedMedia = linkToSubmittedMedia;
    }

    public void setMediaId(Long mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setSelectedLocalFileName(String selectedLocalFileName) {
        this.selectedLocalFileName = selectedLocalFileName;
    }

    public void setSelectedOptionIds(Set<Long> selectedOptionIds) {
        this.selectedOptionIds = selectedOptionIds;
    }

    public void setSubmissionState(int submissionState) {
        this.submissionState = submissionState;
    }
}
