/*
 * Displays the privacy policy text that an injected presenter loads. onCreate sets up the screen,
 * builds the component that injects the presenter, and then asks the presenter to load. The
 * presenter reports back through two View methods: onLoadPrivacyPolicy with the text, or
 * showGenericErrorDialog on failure. onDestroy tells the presenter to stop.
 */
package com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.di.DaggerPrivacyPolicyComponent;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.di.PrivacyPolicyModule;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.presenter.PrivacyPolicyContract;

import javax.inject.Inject;

/**
 * Shows the privacy policy as the server gives it. Up and back close it.
 */
public class PrivacyPolicyActivity extends AppCompatActivity implements PrivacyPolicyContract.View {

    @Inject PrivacyPolicyContract.Actions presenter;

    private TextView policyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_text);
        setTitle(R.string.privacy_policy);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The text view is found before injection and loading, so a result delivered while
        // loadPrivacyPolicy is still running already has a view to write into.
        policyTextView = findViewById(R.id.textview_legal_text);

        // The module is given this activity as the view. Injection has to finish before the load
        // call below, or presenter is still null there.
        DaggerPrivacyPolicyComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .privacyPolicyModule(new PrivacyPolicyModule(this))
                .build()
                .inject(this);

        presenter.loadPrivacyPolicy();
    }

    @Override
    public void onLoadPrivacyPolicy(String s) {
        policyTextView.setText(s);
    }

    @Override
    public void showGenericErrorDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.unexpected_error_check_connection))
                .setPositiveButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the up arrow as handled. Any other item falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told to stop before super.onDestroy runs.
        presenter.unsubscribe();
        super.onDestroy();
    }
}
