/*
 * Finds the three views the invite activity uses and stores them in its fields; unbind sets those
 * fields back to null.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class InviteFriendsActivity_ViewBinding implements Unbinder {
  private InviteFriendsActivity target;

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target) {
    // Searches from the window's decor view, which covers the whole content set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsActivity_ViewBinding(InviteFriendsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the quoted
    // field name goes into that error.
    target.textViewInvitationCode = Utils.findRequiredViewAsType(source, R.id.textview_invitation_code, "field 'textViewInvitationCode'", TextView.class);
    target.imageViewProfilePicture = Utils.findRequiredViewAsType(source, R.id.img_profile, "field 'imageViewProfilePicture'", ImageView.class);
    target.shareInviteCode = Utils.findRequiredView(source, R.id.share_invite_code, "field 'shareInviteCode'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewInvitationCode = null;
    target.imageViewProfilePicture = null;
    target.shareInviteCode = null;
  }
}
