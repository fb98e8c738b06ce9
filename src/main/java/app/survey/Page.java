/*
 * Models one survey page as a Realm object that owns a list of Question2 entries and one optional
 * Location2. It also holds layout numbers (page number, columns, count, time limit, progress),
 * text (title, subtitle, description, code) and four flags (skippable, active, hidden, complete).
 * The overrides of the s1_2 accessors return the fields; every get and is method reads through
 * those accessors, every set method writes its field directly, and every assign method forwards to
 * its setter. No method checks ranges or nulls, so a negative time limit, a progress above the
 * count or a null question list are all kept as given.
 */
package app.survey;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.s1_2;

import common.Identifiable;

public class Page extends RealmObject implements Identifiable, s1_2 {
    public long id;
    public String title;
    public String description;
    public String code;
    public int pageNumber;
    public int count;
    public int columns;
    public String subtitle;
    public int timeLimit;
    public boolean skippable;
    public boolean active;
    public boolean hidden;
    public int progress;
    public RealmList<Question2> questions;
    public Location2 location;
    public boolean complete;

    /**
     * Realm's proxy subclass for managed pages gets its object context injected here; pages built
     * with new are not proxies and remain unmanaged.
     */
    public Page() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // GETTERS AND SETTERS
    @Override
    public long a() {
        return id;
    }

    @Override
    public String J() {
        return title;
    }

    @Override
    public int w0() {
        return columns;
    }

    @Override
    public boolean J0() {
        return skippable;
    }

    @Override
    public int t() {
        return pageNumber;
    }

    @Override
    public int k() {
        return progress;
    }

    @Override
    public int G() {
        return count;
    }

    /**
     * D0 hands back the stored Location2 reference itself, so a null location reaches getLocation
     * callers unchanged.
     */
    @Override
    public Location2 D0() {
        return location;
    }

    @Override
    public int u() {
        return timeLimit;
    }

    /**
     * m returns active here, and on Page the name f returns the subtitle, so these one-letter
     * accessors do not share meaning with the same-named ones on Media3.
     */
    @Override
    public boolean m() {
        return active;
    }

    @Override
    public String C() {
        return code;
    }

    /**
     * Q0 returns the list object held in questions, not a copy, so changes made through
     * getQuestions act on that same list.
     */
    @Override
    public RealmList<Question2> Q0() {
        return questions;
    }

    @Override
    public boolean n0() {
        return hidden;
    }

    @Override
    public boolean s() {
        return complete;
    }

    @Override
    public String B0() {
        return description;
    }

    @Override
    public String f() {
        return subtitle;
    }

    /**
     * Progress and count are independent ints; nothing ties progress to count or to the number of
     * entries in questions.
     */
    public int getProgress() {
        return k();
    }

    public String getCode() {
        return C();
    }

    public String getSubtitle() {
        return f();
    }

    public long getId() {
        return a();
    }

    public int getTimeLimit() {
        return u();
    }

    public Location2 getLocation() {
        return D0();
    }

    public int getColumns() {
        return w0();
    }

    public RealmList<Question2> getQuestions() {
        return Q0();
    }

    public String getTitle() {
        return J();
    }

    public int getCount() {
        return G();
    }

    public String getDescription() {
        return B0();
    }

    public int getPageNumber() {
        return t();
    }

    public boolean isHidden() {
        return n0();
    }

    public boolean isComplete() {
        return s();
    }

    public boolean isActive() {
        return m();
    }

    public boolean isSkippable() {
        return J0();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setQuestions(RealmList<Question2> questions) {
        this.questions = questions;
    }

    public void setLocation(Location2 location) {
        this.location = location;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * pageNumber is stored as given; duplicates or gaps across pages are not detected here.
     */
    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * assignLocation and the other assign methods add no logic beyond their setters, so either
     * form can be used when filling a page.
     */
    public void assignLocation(Location2 location) {
        setLocation(location);
    }

    public void assignCount(int count) {
        setCount(count);
    }

    public void assignTitle(String title) {
        setTitle(title);
    }

    public void assignComplete(boolean complete) {
        setComplete(complete);
    }

    public void assignQuestions(RealmList<Question2> questions) {
        setQuestions(questions);
    }

    public void assignProgress(int progress) {
        setProgress(progress);
    }

    public void assignSkippable(boolean skippable) {
        setSkippable(skippable);
    }

    public void assignTimeLimit(int timeLimit) {
        setTimeLimit(timeLimit);
    }

    public void assignCode(String code) {
        setCode(code);
    }

    public void assignId(long id) {
        setId(id);
    }

    public void assignActive(boolean active) {
        setActive(active);
    }

    public void assignHidden(boolean hidden) {
        setHidden(hidden);
    }

    public void assignColumns(int columns) {
        setColumns(columns);
    }

    public void assignDescription(String description) {
        setDescription(description);
    }

    public void assignPageNumber(int pageNumber) {
        setPageNumber(pageNumber);
    }

    public void assignSubtitle(String subtitle) {
        setSubtitle(subtitle);
    }
}
