/*
 * Groups survey-level data as a Realm object: an AppFilter2 branding reference, a list of
 * Percentage rules, a list of Quantity choices and an integer total. Getters read through the m1_2
 * accessors Y, s0, N0 and z0, setters write the fields directly, and assign methods forward to the
 * setters. total is stored independently and is not computed from the size of either list.
 */
package app.survey;

import common.Identifiable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.m1_2;

public class Survey2 extends RealmObject implements Identifiable, m1_2 {
    public AppFilter2 branding;
    public RealmList<Percentage> rules;
    public RealmList<Quantity> choices;
    public int total;

    /**
     * Realm's proxy subclass for managed surveys receives its object context here; a Survey2 made
     * with new stays unmanaged.
     */
    public Survey2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<Percentage> Y() {
        return rules;
    }

    @Override
    public RealmList<Quantity> s0() {
        return choices;
    }

    @Override
    public AppFilter2 N0() {
        return branding;
    }

    @Override
    public int z0() {
        return total;
    }

    // GETTERS AND SETTERS
    public RealmList<Percentage> getRules() {
        return Y();
    }

    public RealmList<Quantity> getChoices() {
        return s0();
    }

    public void setRules(RealmList<Percentage> rules) {
        this.rules = rules;
    }

    public void setChoices(RealmList<Quantity> choices) {
        this.choices = choices;
    }

    public void setBranding(AppFilter2 branding) {
        this.branding = branding;
    }

    public AppFilter2 getBranding() {
        return N0();
    }

    public int getTotal() {
        return z0();
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void assignRules(RealmList<Percentage> rules) {
        setRules(rules);
    }

    public void assignTotal(int total) {
        setTotal(total);
    }

    public void assignChoices(RealmList<Quantity> choices) {
        setChoices(choices);
    }

    public void assignBranding(AppFilter2 branding) {
        setBranding(branding);
    }
}
