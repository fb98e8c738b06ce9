/*
 * Signals that video answers are waiting for a Wi-Fi connection before upload.
 */
package com.pelviria.domain.usecases.survey.answer.exceptions;

public class VideosAwaitingForWifiException extends Exception {
    public VideosAwaitingForWifiException() {
    }
}
