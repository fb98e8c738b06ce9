/*
 * Represents one survey question as a Realm object. It holds text and help strings, ordering
 * numbers, input limits, visibility flags, a stored sub-type code, a server id with an update
 * time, and five lists of Answer3, Option2, Media2, Branch2 and DisplayRule2 entries. Each getter
 * reads through a short k1_2 accessor, each setter writes its field directly, and each assign
 * method forwards to its setter. The sub-type is kept as an int and converted through
 * QuestionSubType on read and write. Two flags, mandatory and hidden, are boxed Booleans, so they
 * can be null where the other flags cannot.
 */
package app.survey;

import com.pelviria.domain.entities.survey.QuestionSubType;

import common.Identifiable;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.k1_2;

public class Question2 extends RealmObject implements Identifiable, k1_2 {
    public RealmList<Answer3> answers;
    public String text;
    /**
     * mandatory and hidden are Boolean objects whose default is null; callers that unbox
     * getMandatory or getHidden into a boolean get a NullPointerException when nothing was set.
     */
    public Boolean mandatory;
    public Boolean hidden;
    /**
     * sortOrder, displayOrder, position, rank and pageRank are separate ints with no link enforced
     * between them; each has its own accessor (v, e, T, M, b).
     */
    public int sortOrder;
    public int displayOrder;
    public int position;
    public int rank;
    public int pageRank;
    /**
     * maxLength, minScore, regex and unit are stored as plain values and nothing here applies them
     * to answers; a new object starts with 0 for the ints and null for the strings.
     */
    public int maxLength;
    public int minScore;
    public String regex;
    public String unit;
    public boolean visible;
    public boolean enabled;
    public String label;
    public String placeholder;
    public String hint;
    public String helpText;
    public boolean locked;
    /**
     * serverId is the only id field here; a() returns it, so anything reading the id through a()
     * sees the server id.
     */
    public long serverId;
    /**
     * subTypeCode holds the number that setSubType writes as a QuestionSubType ordinal and that
     * getSubType passes to getLevelByCode.
     */
    public int subTypeCode;
    /**
     * updatedAt is stored as a long and read back through W; no ordering against other updates is
     * checked.
     */
    public long updatedAt;
    public RealmList<Option2> scores;
    /**
     * images holds Media2 entries, which is a different type from the Media3 class in this
     * package.
     */
    public RealmList<Media2> images;
    public RealmList<Branch2> tags;
    public RealmList<DisplayRule2> comments;

    /**
     * Only Realm's proxy subclass runs the context injection; questions created with new skip it
     * and stay unmanaged.
     */
    public Question2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<Option2> D() {
        return scores;
    }

    @Override
    public RealmList<Media2> H() {
        return images;
    }

    @Override
    public RealmList<Branch2> L() {
        return tags;
    }

    @Override
    public RealmList<DisplayRule2> j() {
        return comments;
    }

    @Override
    public long a() {
        return serverId;
    }

    @Override
    public int M() {
        return rank;
    }

    @Override
    public int e0() {
        return subTypeCode;
    }

    @Override
    public Boolean L0() {
        return mandatory;
    }

    @Override
    public int e() {
        return displayOrder;
    }

    @Override
    public int T() {
        return position;
    }

    @Override
    public String l0() {
        return placeholder;
    }

    @Override
    public String x() {
        return hint;
    }

    @Override
    public String w() {
        return helpText;
    }

    @Override
    public int B() {
        return maxLength;
    }

    @Override
    public String R() {
        return regex;
    }

    @Override
    public String P() {
        return unit;
    }

    @Override
    public int P0() {
        return minScore;
    }

    @Override
    public String E() {
        return label;
    }

    @Override
    public int v() {
        return sortOrder;
    }

    @Override
    public String d() {
        return text;
    }

    /**
     * b returns pageRank, so getPageRank reads this field and not rank, which comes from M.
     */
    @Override
    public int b() {
        return pageRank;
    }

    @Override
    public boolean X() {
        return visible;
    }

    @Override
    public long W() {
        return updatedAt;
    }

    @Override
    public boolean V0() {
        return locked;
    }

    @Override
    public RealmList<Answer3> m0() {
        return answers;
    }

    @Override
    public Boolean S0() {
        return hidden;
    }

    @Override
    public boolean O() {
        return enabled;
    }

    /**
     * setAnswers replaces the list reference; the previous list object is not cleared or merged.
     */
    public void setAnswers(RealmList<Answer3> answers) {
        this.answers = answers;
    }

    public void setMandatory(Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMinScore(int minScore) {
        this.minScore = minScore;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    public void setSubTypeCode(int subTypeCode) {
        this.subTypeCode = subTypeCode;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setPageRank(int pageRank) {
        this.pageRank = pageRank;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setTags(RealmList<Branch2> tags) {
        this.tags = tags;
    }

    public void setImages(RealmList<Media2> images) {
        this.images = images;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public void setScores(RealmList<Option2> scores) {
        this.scores = scores;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setHelpText(String helpText) {
        this.helpText = helpText;
    }

    public void setComments(RealmList<DisplayRule2> comments) {
        this.comments = comments;
    }

    // GETTERS AND SETTERS
    public QuestionSubType getSubType() {
        // Converts the stored code back to an enum through getLevelByCode. Whether that lookup
        // inverts setSubType depends on the codes it maps, since setSubType stores ordinal(). For
        // example, a constant at ordinal 2 is stored as 2 and read back by looking up code 2.
        return QuestionSubType.getLevelByCode(e0());
    }

    public RealmList<Option2> getScores() {
        return D();
    }

    public RealmList<Media2> getImages() {
        return H();
    }

    public RealmList<Branch2> getTags() {
        return L();
    }

    public RealmList<DisplayRule2> getComments() {
        return j();
    }

    /**
     * getServerId and a() both return serverId, so the two always agree.
     */
    public long getServerId() {
        return a();
    }

    public void setSubType(QuestionSubType subType) {
        // ordinal() follows declaration order in QuestionSubType, so reordering its constants
        // changes the code written for a given sub-type; a null subType throws
        // NullPointerException here.
        setSubTypeCode(subType.ordinal());
    }

    public String getPlaceholder() {
        return l0();
    }

    public int getDisplayOrder() {
        return e();
    }

    public int getPosition() {
        return T();
    }

    /**
     * getHintText is the getter for the hint field, read through x.
     */
    public String getHintText() {
        return x();
    }

    public String getHelpText() {
        return w();
    }

    public int getMaxLength() {
        return B();
    }

    public String getRegex() {
        return R();
    }

    public String getUnit() {
        return P();
    }

    public int getMinScore() {
        return P0();
    }

    public String getLabel() {
        return E();
    }

    public int getSortOrder() {
        return v();
    }

    public String getText() {
        return d();
    }

    public int getPageRank() {
        return b();
    }

    public boolean isEnabled() {
        return O();
    }

    public boolean isVisible() {
        return X();
    }

    public long getUpdatedAt() {
        return W();
    }

    public boolean isLocked() {
        return V0();
    }

    public Boolean getHidden() {
        return S0();
    }

    public RealmList<Answer3> getAnswers() {
        return m0();
    }

    public Boolean getMandatory() {
        return L0();
    }

    public int getRank() {
        return M();
    }

    /**
     * Assign methods add nothing beyond their setters; assignImages, for instance, stores the
     * given Media2 list reference as the images field.
     */
    public void assignImages(RealmList<Media2> images) {
        setImages(images);
    }

    public void assignScores(RealmList<Option2> scores) {
        setScores(scores);
    }

    public void assignMandatory(Boolean mandatory) {
        setMandatory(mandatory);
    }

    public void assignLocked(boolean locked) {
        setLocked(locked);
    }

    public void assignUpdatedAt(long updatedAt) {
        setUpdatedAt(updatedAt);
    }

    public void assignServerId(long serverId) {
        setServerId(serverId);
    }

    public void assignPosition(int position) {
        setPosition(position);
    }

    public void assignUnit(String unit) {
        setUnit(unit);
    }

    public void assignLabel(String label) {
        setLabel(label);
    }

    public void assignHidden(Boolean hidden) {
        setHidden(hidden);
    }

    public void assignMaxLength(int maxLength) {
        setMaxLength(maxLength);
    }

    public void assignText(String text) {
        setText(text);
    }

    public void assignRegex(String regex) {
        setRegex(regex);
    }

    public void assignHint(String hint) {
        setHint(hint);
    }

    public void assignPageRank(int pageRank) {
        setPageRank(pageRank);
    }

    public void assignMinScore(int minScore) {
        setMinScore(minScore);
    }

    public void assignDisplayOrder(int displayOrder) {
        setDisplayOrder(displayOrder);
    }

    public void assignTags(RealmList<Branch2> tags) {
        setTags(tags);
    }

    public void assignEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    public void assignHelpText(String helpText) {
        setHelpText(helpText);
    }

    public void assignVisible(boolean visible) {
        setVisible(visible);
    }

    public void assignSortOrder(int sortOrder) {
        setSortOrder(sortOrder);
    }

    public void assignPlaceholder(String placeholder) {
        setPlaceholder(placeholder);
    }

    public void assignAnswers(RealmList<Answer3> answers) {
        setAnswers(answers);
    }

    public void assignComments(RealmList<DisplayRule2> comments) {
        setComments(comments);
    }

    public void assignRank(int rank) {
        setRank(rank);
    }
}
