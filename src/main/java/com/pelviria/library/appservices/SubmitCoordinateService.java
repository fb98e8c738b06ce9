/*
 * Declares a service that callers control only through start and stop.
 */
package com.pelviria.library.appservices;

public interface SubmitCoordinateService {

    void start();

    void stop();
}
