/*
 * Callback that receives a view together with a boolean focus flag when the view changes.
 */
package app.feedback;

import android.view.View;

public interface ViewStateListener {
    void onViewChanged(View view, boolean focus);
}
