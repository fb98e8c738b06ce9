/*
 * Immutable pair of a label and a count; the constructor stores title as the label and does not
 * keep tint.
 */
package app.trophy;

/**
 * Encapsulate count value.
 */
public class LabeledCount {
    public final String label;
    public final int count;


    public LabeledCount(String title, String tint, int count) {
        this.label = title;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
