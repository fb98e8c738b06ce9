/*
 * Animates a ProgressBar between a start and an end value by interpolating linearly on each
 * animation frame and setting the result as the bar's progress.
 */
package app.feedback;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressAnimation extends Animation{
    public final ProgressBar progressBar;
    public final float endProgress;
    public final float startProgress;

    public ProgressAnimation(ProgressBar progressBar, float startProgress, float endProgress) {
        super();
        this.progressBar = progressBar;
        this.startProgress = startProgress;
        this.endProgress = endProgress;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Example: start 20, end 80, interpolatedTime 0.5 gives 50.
        float value = startProgress + (endProgress - startProgress) * interpolatedTime;
        // The cast truncates, so 49.9 becomes 49.
        progressBar.setProgress((int) value);
    }
}
