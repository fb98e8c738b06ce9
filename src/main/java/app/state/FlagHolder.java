/*
 * Mutable holder for one boolean, which FlagSource fills from a stored setting.
 */
package app.state;

public class FlagHolder {
    public boolean value;

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
