/*
 * Fragment where the user types the body of a post, optionally prefilled with a message and tied
 * to a post id passed through its arguments bundle. onCreateView binds the EditText, reads the
 * arguments into postMessage and postId, shows the message, then builds the submit-post component
 * with that postId and the host activity and injects the analytics logger. The toolbar's check
 * action validates the text length and hands the message to the activity through
 * didSetPostMessage. The host must be a SubmitPostActivity, because the component is built with a
 * cast to it.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.library.utils.KeyboardUtils;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostActivity;
import com.pelviria.meseemsapp.modules.social.submitpost.di.DaggerSubmitPostComponent;
import com.pelviria.meseemsapp.modules.social.submitpost.di.SubmitPostModule;
import com.pelviria.ui.fonts.AppFonts;

import javax.inject.Inject;

public class ComposePostFragment extends Fragment {

    /**
     * Keys shared by getInstance and restoreViewState; renaming one side alone loses the value.
     */
    private static final String POST_MESSAGE = "PostMessage";
    private static final String POST_ID = "PostId";

    @BindView(R.id.post_body)
    EditText editText;

    private String postMessage;
    /**
     * Boxed so that an absent id stays null rather than 0; it is passed to SubmitPostModule as it
     * is.
     */
    private Long postId;

    @Inject
    AnalyticsEventLogger userActionEventLogger;

    /**
     * A null message or id leaves its key out of the bundle, so the field stays null later; for
     * example getInstance(null, 42L) ends with postMessage null and postId 42.
     */
    public static Fragment getInstance(@Nullable String message, @Nullable Long postId) {
        ComposePostFragment fragment = new ComposePostFragment();
        Bundle bundle = new Bundle();
        if (message != null) {
            bundle.putString(POST_MESSAGE, message);
        }
        if (postId != null) {
            bundle.putLong(POST_ID, postId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the check action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_post, container, false);
        ButterKnife.bind(this, view);

        // Arguments must be read before the component is built, because SubmitPostModule receives
        // postId; with these steps swapped the module would always get null.
        restoreViewState();
        configureMessageEditText();

        // The cast fails with ClassCastException for any host other than SubmitPostActivity.
        DaggerSubmitPostComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .submitPostModule(new SubmitPostModule((SubmitPostActivity) getActivity(), postId))
                .build().inject(this);

        configureToolbar();
        return view;
    }

    private void restoreViewState() {
        if (getArguments() != null) {
            if (getArguments().containsKey(POST_MESSAGE)) {
                postMessage = getArguments().getString(POST_MESSAGE);
            }
            if (getArguments().containsKey(POST_ID)) {
                // getLong is reached only when the key is present, so its default of 0 never ends
                // up in postId.
                postId  = getArguments().getLong(POST_ID);
            }
        }
    }

    private void configureMessageEditText() {
        editText.setTypeface(AppFonts.getDefault(getContext()));
        // A null postMessage leaves the field empty.
        editText.setText(postMessage);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.submit_post, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.post_check) {
            // Under three characters the field shakes for 600 ms and nothing is sent; for example
            // "ok" (length 2) shakes while "yes" (length 3) is submitted, and spaces count toward
            // the length.
            if (editText.getText().toString().length() < 3) {
                YoYo.with(Techniques.Shake)
                        .duration(600)
                        .playOn(editText);
            } else {
                FragmentActivity fragmentActivity = getActivity();
                // The keyboard is hidden before the type check, so it closes even when the message
                // is not handed on.
                KeyboardUtils.hideKeyboard(fragmentActivity);
                if (fragmentActivity instanceof SubmitPostActivity) {
                    String message = editText.getText().toString();
                    ((SubmitPostActivity) fragmentActivity).didSetPostMessage(message);
                }
            }
        }
        // Every item, including the check action, also goes to the default handling, whose result
        // is returned.
        return super.onOptionsItemSelected(item);
    }

    private void configureToolbar() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null && (fragmentActivity instanceof SubmitPostActivity)) {
            // The up button shows ic_action_close in place of the default arrow; a host with no
            // support action bar skips this.
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeAsUpIndicator(R.drawable.ic_action_close);
            }
        }
    }
}
