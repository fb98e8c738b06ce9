package app.submission;

import app.view.state.Checkable2;

/**
 * Plain mutable boolean, used as the done flag that the notification updater sets.
 */
public class FlagHolder implements Checkable2 {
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
