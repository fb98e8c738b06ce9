/*
 * Holds a SurveyRemoteStore for the RemoteProvider interface and adds no behaviour of its own.
 */
package app.survey.sync2;

import storage.SurveyRemoteStore;

import api.RemoteProvider;

public class SurveyRemoteProvider implements RemoteProvider {

    public final SurveyRemoteStore store;

    public SurveyRemoteProvider(SurveyRemoteStore store) {
        this.store = store;
    }
}
