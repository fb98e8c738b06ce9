/*
 * Holds aggregated answer counts for one question under one app filter, as a Realm object linking
 * to a filter, lists of quantities and percentages, and a respondent count.
 */
package com.pelviria.library.storage.realm.models;

import com.pelviria.library.storage.realm.IRealmCascade;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * No primary key is declared, so Realm stores every saved copy as a new row, and upsert methods
 * that need a key cannot be used.
 */
public class RealmQuestionResult extends RealmObject implements IRealmCascade {
    private RealmAppFilter appFilter;
    private RealmList<RealmQuantitiy> quantities;
    private RealmList<RealmPercetenge> percentages;
    private int respondents;

    public RealmQuestionResult(){}

    public RealmAppFilter getAppFilter() {
        return appFilter;
    }

    public void setAppFilter(RealmAppFilter appFilter) {
        this.appFilter = appFilter;
    }

    public RealmList<RealmQuantitiy> getQuantities() {
        return quantities;
    }

    public void setQuantities(RealmList<RealmQuantitiy> quantities) {
        this.quantities = quantities;
    }

    public RealmList<RealmPercetenge> getPercentages() {
        return percentages;
    }

    public void setPercentages(RealmList<RealmPercetenge> percentages) {
        this.percentages = percentages;
    }

    public int getRespondents() {
        return respondents;
    }

    public void setRespondents(int respondents) {
        this.respondents = respondents;
    }
}
