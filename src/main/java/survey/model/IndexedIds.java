/*
 * Holds a list of ids together with an index, both public and mutable.
 */
package survey.model;

import java.util.List;

public class IndexedIds {
    public List<Long> ids;
    public int index;

    public IndexedIds(List<Long> ids, int index){
        this.ids = ids;
        this.index = index;
    }
}
