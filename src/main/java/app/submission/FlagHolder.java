/*
 * Keeps a single boolean for CheckableFlag: isChecked returns what setChecked last stored,
 * initially false.
 */
package app.submission;

import app.view.state.CheckableFlag;

public class FlagHolder implements CheckableFlag {
    public boolean value;

    @Override
    public boolean isChecked() {
        return value;
    }

    @Override
    public void setChecked(boolean checked) {
        value = checked;
    }
}
