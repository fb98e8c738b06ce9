/*
 * Glide request listener that, when a load finishes into an ImageView target already showing a
 * drawable, swaps in a 250 ms cross-fade from the old drawable to the new one instead of letting
 * Glide set the image directly.
 */
package com.pelviria.meseemsapp.modules.ui.listeners;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class CrossfadeRequestListener implements RequestListener {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Returning false lets Glide handle the failure as it normally would.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The target must be an ImageViewTarget, or this cast throws.
        ImageViewTarget imageViewTarget = (ImageViewTarget) target;
        Drawable targetDrawable = imageViewTarget.getCurrentDrawable();

        if (targetDrawable != null) {
            TransitionDrawable td = new TransitionDrawable(new Drawable[]{
                    targetDrawable, (Drawable) resource});

            td.setCrossFadeEnabled(true);
            td.startTransition(250);
            imageViewTarget.setDrawable(td);
            // Returning true tells Glide the resource was handled here, so Glide does not set it
            // on the target itself.
            return true;
        }
        // With nothing shown yet there is nothing to fade from, so Glide sets the resource as
        // usual.
        return false;
    }
}
