package core.model;

public abstract class IdentifiedItem implements Comparable<IdentifiedItem> {
    public abstract long getId();
    public abstract void setId(long id);

    /**
     * Sorts by descending id, so id 5 comes before id 3.
     */
    @Override
    public int compareTo(IdentifiedItem o) {
        return getId() < o.getId() ? 1 : (getId() > o.getId() ? -1 : 0);
    }

    @Override
    public int hashCode() {
        return Long.valueOf(getId()).hashCode();
    }
}
