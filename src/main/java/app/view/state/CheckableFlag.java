/*
 * Contract for an item whose checked state can be read and set.
 */
package app.view.state;

public interface CheckableFlag {
    boolean isChecked();
    void setChecked(boolean checked);
}
