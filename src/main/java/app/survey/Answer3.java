/*
 * Holds one persisted answer as a Realm object: a long id, an integer count, a label, a list of
 * Option2 entries and a list of DisplayRule2 entries. Each get method reads through the matching
 * one-letter accessor (a, b, d, U, j) rather than the field. Each set method writes its field
 * directly, and each assign method just forwards to its setter. Nothing here checks values, so
 * null labels or lists and any count are stored as given.
 */
package app.survey;

import common.Identifiable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.o1_2;

public class Answer3 extends RealmObject implements Identifiable, o1_2 {
    public long id;
    public int count;
    public String label;
    public RealmList<Option2> scores;
    public RealmList<DisplayRule2> comments;

    /**
     * Realm's proxy subclass for managed objects gets its object context here; a plain new
     * Answer3() is not a proxy, skips the injection and stays unmanaged.
     */
    public Answer3() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long a() {
        return id;
    }

    @Override
    public int b() {
        return count;
    }

    @Override
    public RealmList<Option2> U() {
        return scores;
    }

    @Override
    public RealmList<DisplayRule2> j() {
        return comments;
    }

    @Override
    public String d() {
        return label;
    }

    // GETTERS AND SETTERS
    public RealmList<Option2> getScores() {
        return U();
    }

    public long getId() {
        return a();
    }

    public int getCount() {
        return b();
    }

    public RealmList<DisplayRule2> getComments() {
        return j();
    }

    public String getLabel() {
        return d();
    }

    public void setScores(RealmList<Option2> scores) {
        this.scores = scores;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setComments(RealmList<DisplayRule2> comments) {
        this.comments = comments;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void assignId(long id) {
        setId(id);
    }

    public void assignLabel(String label) {
        setLabel(label);
    }

    public void assignScores(RealmList<Option2> scores) {
        setScores(scores);
    }

    public void assignCount(int count) {
        setCount(count);
    }

    public void assignComments(RealmList<DisplayRule2> comments) {
        setComments(comments);
    }
}
