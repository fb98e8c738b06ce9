/*
 * Works out what must happen before pending answer media can be sent. The single-answer execute
 * maps one answer to a requirement code based on its media type and, for video, on Wi-Fi
 * availability from the ConnectionManager. The AnswerMap overload runs it on each answer with
 * media waiting and collects the codes into a sorted array. The codes are plain int constants
 * grouped in a source-retention annotation.
 */
package com.pelviria.domain.usecases.survey.filters;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.AnswerMap;
import com.pelviria.domain.networking.ConnectionManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Filter enabling quick verification of requirements before sending media to the server
 */
public class ValidateMediaSubmissionRequirementsFilter {

    private ConnectionManager connectionManager;

    public ValidateMediaSubmissionRequirementsFilter(ConnectionManager connectionManager) {
        this.connectionManager = connectionManager;
    }

    /**
     * Returns one code per answer with pending media, sorted ascending and with duplicates kept;
     * NoMediaFound codes are dropped. If nothing remains, the result is the single element
     * NoMediaFound. Example: one image and two videos, with Wi-Fi required but absent, give 20, 30
     * and 30.
     */
    public Integer[] execute(AnswerMap answerMap, boolean requireWifiForMediaSubmission) {

        ArrayList<Integer> requirements = new ArrayList<>();

        for (Answer answer : answerMap) {

            if (answer.hasMediaWaitingForSubmission()) {

                int requirement = execute(answer, requireWifiForMediaSubmission);

                // Pending media of a type other than image or video maps to NoMediaFound and is
                // left out here.
                if (requirement != MediaSubmissionRequirement.NoMediaFound) {
                    requirements.add(requirement);
                }
            }
        }

        int count = requirements.size();

        if (count == 0) {
            requirements.add(MediaSubmissionRequirement.NoMediaFound);
        }

        Integer[] array = new Integer[requirements.size()];
        requirements.toArray(array);
        // Ascending order puts the lowest code first: NoMediaFound, then images, then videos
        // waiting for Wi-Fi, then ready videos.
        Arrays.sort(array);

        return array;
    }

    /**
     * An image needs no extra condition. A video is held back only when Wi-Fi is required and the
     * ConnectionManager reports none. No pending media, or any other media type, gives
     * NoMediaFound.
     */
    public int execute(Answer answer, boolean requireWifiForMediaSubmission) {

        int answerMediaType = answer.getMediaType();

        if (answer.hasMediaWaitingForSubmission()) {

            if (answerMediaType == Answer.MediaType.Image) {
                return MediaSubmissionRequirement.ImageReadyForSubmission;
            }

            if (answerMediaType == Answer.MediaType.Video) {

                // Because of short-circuit evaluation, the ConnectionManager is queried only when
                // Wi-Fi is required.
                if (requireWifiForMediaSubmission && !connectionManager.hasWifiConnectionAvailable()) {
                    return MediaSubmissionRequirement.VideoAwaitingWifi;
                }

                return MediaSubmissionRequirement.VideoReadyForSubmission;
            }
        }

        return MediaSubmissionRequirement.NoMediaFound;
    }

    /**
     * Source-retention annotation holding the requirement codes as int constants; the ascending
     * sort in the AnswerMap overload orders results by these values.
     */
    @SuppressWarnings("WeakerAccess")
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaSubmissionRequirement {

        int NoMediaFound = 10;
        int ImageReadyForSubmission = 20;
        int VideoAwaitingWifi = 30;
        int VideoReadyForSubmission = 40;
    }
}
