/*
 * Holds settings for one answer submission run. Its single flag says whether video uploads are
 * restricted to Wi-Fi, and it stays false until it is set.
 */
package com.pelviria.domain.services.config.answersubmission;

public class AnswerSubmissionServiceConfig {

    private boolean wifiOnlyVideoUploadEnabled;

    public boolean isWifiOnlyVideoUploadEnabled() {
        return wifiOnlyVideoUploadEnabled;
    }

    public void setWifiOnlyVideoUploadEnabled(boolean wifiOnlyVideoUploadEnabled) {
        this.wifiOnlyVideoUploadEnabled = wifiOnlyVideoUploadEnabled;
    }
}
