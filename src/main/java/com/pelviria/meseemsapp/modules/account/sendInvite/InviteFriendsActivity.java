/*
 * Shows the user's invitation code and profile picture and lets the user share the code or copy
 * it. onCreate injects the presenter and logger through Dagger, binds views with ButterKnife and
 * asks the presenter for the code and the profile info. Results come back through the View
 * methods, and showInvitationCode is the step that attaches the share and copy listeners. Both of
 * those listeners build the same formatted share text.
 */
package com.pelviria.meseemsapp.modules.account.sendInvite;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.sendInvite.contracts.InviteFriendsContract;
import com.pelviria.meseemsapp.modules.account.sendInvite.di.DaggerInviteFriendsComponent;
import com.pelviria.meseemsapp.modules.account.sendInvite.di.InviteFriendsModule;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.listeners.CrossfadeRequestListener;

import javax.inject.Inject;

public class InviteFriendsActivity extends AppCompatActivity implements InviteFriendsContract.View {

    private final static String currentScreenName = "InviteFriends";
    @BindView(R.id.textview_invitation_code)
    TextView textViewInvitationCode;
    @BindView(R.id.img_profile)
    ImageView imageViewProfilePicture;
    @BindView(R.id.share_invite_code)
    View shareInviteCode;
    @Inject
    InviteFriendsContract.Actions presenter;
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    /**
     * Null until showInvitationCode runs. The share and copy handlers read it, so they are
     * attached only there.
     */
    private String invitationCode;

    private View.OnClickListener onShareInvitationCodeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("invt_frnds_btn_tppd", currentScreenName));

            // Sends a plain text ACTION_SEND intent through a chooser, so the user picks the app
            // to share with each time.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, getShareText(invitationCode));

            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, getResources().getText(R.string.send_invite_code_to)));
        }
    };

    private View.OnTouchListener onCopyToClipboardTouch = new View.OnTouchListener() {
        // Index of the right drawable in the array that getCompoundDrawables returns, which is
        // ordered left, top, right, bottom.
        private int DRAWABLE_RIGHT = 2;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (v == textViewInvitationCode) {
                    // Copies only when the finger lifts over the right drawable's strip. With a
                    // view 300 px wide and a drawable 48 px wide, an x of 252 or more copies,
                    // while an x of 100 does nothing.
                    if (event.getX() >= (textViewInvitationCode.getWidth() - textViewInvitationCode.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("copy_invtn_code_to_clpbrd_tppd", currentScreenName));
                        copyInvitationCodeToClickBoard();
                    }
                }
            }
            // Returning true consumes every touch on the code view, including touches that do not
            // copy.
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);

        // Injection must come before the presenter calls below and before any listener reads
        // userActionsEventLogger.
        DaggerInviteFriendsComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .inviteFriendsModule(new InviteFriendsModule(this))
                .build()
                .inject(this);

        // setupToolbar finds its views with findViewById, so it does not depend on the ButterKnife
        // binding that follows.
        setupToolbar();

        ButterKnife.bind(this, this);

        // These calls come after binding because the show methods write to bound views, and a
        // result delivered at once would reach those views immediately.
        presenter.loadInvitationCode();
        presenter.loadProfileInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar goes through onBackPressed, so it plays the
            // same slide-back animation as the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
        textViewInvitationCode.setText(invitationCode);
        textViewInvitationCode.setOnTouchListener(onCopyToClipboardTouch);
        shareInviteCode.setOnClickListener(onShareInvitationCodeClick);
    }

    @Override
    public void showUserProfilePicture(String pictureUrl) {
        // An empty URL leaves the image view as it is instead of starting a load.
        if (!pictureUrl.isEmpty()) {
            Glide.with(this)
                    .load(pictureUrl)
                    .circleCrop()
                    .listener(new CrossfadeRequestListener())
                    .into(imageViewProfilePicture);
        }
    }

    @Override
    public void showNonInteractiveMessage(int messageResId) {
        Snackbar.make(textViewInvitationCode, messageResId, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the presenter to clear the loads that onCreate started.
        presenter.unsubscribe();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView textViewToolBar = toolbar.findViewById(R.id.textview_toolbar_title);
        textViewToolBar.setText(R.string.invite_friends);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Empties the action bar's own title so that only the custom title TextView shows text.
        getSupportActionBar().setTitle("");
    }

    private void copyInvitationCodeToClickBoard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clip's label is the share text resource without formatting, while the clip item
        // holds the text with the code filled in.
        ClipDescription description = new ClipDescription(getString(R.string.share_invitation_code_text), new String[]{ClipDescription.MIMETYPE_TEXT_PLAIN});
        ClipData.Item item = new ClipData.Item(getShareText(invitationCode));
        ClipData clip = new ClipData(description, item);
        clipboard.setPrimaryClip(clip);

        Snackbar.make(textViewInvitationCode, R.string.copied_to_clipboard, Snackbar.LENGTH_SHORT).show();
    }

    private String getShareText(String invitationCode) {
        // The code fills both of the first two format arguments, so the resource can mention it
        // twice.
        return String.format(getString(R.string.share_invitation_code_text), invitationCode, invitationCode);
    }
}
