/*
 * Hosts the invite flow's fragments in one container, acting as their UseInviteRouter. onCreate
 * picks the first screen. The navigate methods then swap fragments: the phone step goes on the
 * back stack, while a return to code entry replaces in place. Finishing or moving on to sending
 * invites leaves through other activities or finish.
 */
package com.pelviria.meseemsapp.modules.account.useInvite;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.sendInvite.InviteFriendsActivity;

/**
 * Runs the invite flow: entering an invitation code, then validating the user's identity by phone.
 * The launching intent's "openAtValidationCode_validationScreen" extra starts it at the phone
 * validation step.
 */
public class UseInviteActivity extends AppCompatActivity implements UseInviteRouter {

    /**
     * Same key MainActivity puts in the intent.
     */
    private static final String OPEN_AT_VALIDATION_CODE_VALIDATION_SCREEN = "openAtValidationCode_validationScreen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.use_invite_title);

        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            // The extra defaults to false, so an intent without it starts at the invitation code
            // entry.
            Fragment first = getIntent().getBooleanExtra(OPEN_AT_VALIDATION_CODE_VALIDATION_SCREEN, false)
                    ? IdentityValidationFragment.createInstance()
                    : EnterInvitationCodeFragment.createInstance();
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment, first)
                    .commit();
        }
    }

    @Override
    public void finishInteraction() {
        finish();
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
    }

    /**
     * The phone step goes on the back stack, so back returns to the code entry.
     */
    @Override
    public void navigateToIdentityValidationScreen() {
        // The four animations are enter, exit, pop-enter and pop-exit. Going forward slides in,
        // and popping back plays the backward slide. The tag both names the fragment in the
        // container and names its back stack entry.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in_back, R.anim.slide_out_back)
                .replace(R.id.fragment, IdentityValidationFragment.createInstance(), IdentityValidationFragment.TAG)
                .addToBackStack(IdentityValidationFragment.TAG)
                .commit();
    }

    @Override
    public void navigateToEnterInvitationCodeScreen() {
        // This replace is neither animated nor added to the back stack, so back cannot undo it.
        // Any back stack entries added earlier stay in place.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, EnterInvitationCodeFragment.createInstance(), EnterInvitationCodeFragment.TAG)
                .commit();
    }

    @Override
    public void navigateToSendInvitesScreen() {
        // InviteFriendsActivity opens on top of this one, which stays in the task. The forward
        // slide is set right after the start.
        startActivity(new Intent(this, InviteFriendsActivity.class));
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Back first pops the phone step if it was added to the back stack. Otherwise it
            // closes the activity.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
