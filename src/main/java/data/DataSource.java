package data;

/**
 * Stored data that can be wiped in one go.
 */
public interface DataSource {

    /**
     * Removes everything this source holds.
     */
    void clear();
}
