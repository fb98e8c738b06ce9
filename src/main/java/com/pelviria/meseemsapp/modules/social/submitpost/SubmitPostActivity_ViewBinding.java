/*
 * Fills SubmitPostActivity's four annotated view fields by looking them up under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the window's decor view as
 * that root. Each lookup carries a field description, so a view missing from the layout fails at
 * bind time and names the field.
 */
package com.pelviria.meseemsapp.modules.social.submitpost;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class SubmitPostActivity_ViewBinding implements Unbinder {

    private SubmitPostActivity target;

    public SubmitPostActivity_ViewBinding(SubmitPostActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SubmitPostActivity_ViewBinding(SubmitPostActivity target, View view) {
        this.target = target;

        target.postGroupTextView = Utils.findRequiredViewAsType(view, R.id.textview_post_group, "field 'postGroupTextView'", TextView.class);
        target.postGroupView = Utils.findRequiredView(view, R.id.view_post_group, "field 'postGroupView'");
        target.imageView = Utils.findRequiredViewAsType(view, R.id.profile_img, "field 'imageView'", ImageView.class);
        target.usernameTextView = Utils.findRequiredViewAsType(view, R.id.new_post_name, "field 'usernameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SubmitPostActivity target = this.target;
        // Because target is set to null after the first unbind, a second call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.postGroupTextView = null;
        target.postGroupView = null;
        target.imageView = null;
        target.usernameTextView = null;
    }
}
