/*
 * Holds a SurveyLocalStore for the LocalProvider interface and adds no behaviour of its own.
 */
package app.survey.sync2;

import storage.SurveyLocalStore;

import api.LocalProvider;

public class SurveyLocalProvider implements LocalProvider {

    public final SurveyLocalStore store;

    public SurveyLocalProvider(SurveyLocalStore store) {
        this.store = store;
    }
}
