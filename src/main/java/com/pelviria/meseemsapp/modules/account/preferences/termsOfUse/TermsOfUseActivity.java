/*
 * Displays the terms of use that an injected presenter loads. It uses the same layout and setup
 * order as the privacy policy screen, and the presenter hands the text back through
 * showTermsOfUse. This View declares no error callback, so a failed load leaves the text view as
 * the layout defines it.
 */
package com.pelviria.meseemsapp.modules.account.preferences.termsOfUse;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.di.DaggerTermsOfUseComponent;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.di.TermsOfUseModule;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.presenter.TermsOfUseContract;

import javax.inject.Inject;

/**
 * Shows the terms of use as the server gives them. Up and back close it.
 */
public class TermsOfUseActivity extends AppCompatActivity implements TermsOfUseContract.View {

    @Inject TermsOfUseContract.Actions presenter;

    private TextView termsTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_text);
        setTitle(R.string.terms_of_use);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The text view is set before loadTermsOfUse, so a result delivered right away can be
        // shown.
        termsTextView = findViewById(R.id.textview_legal_text);

        // The presenter is null until this inject call returns. Any use of it must come after this
        // call.
        DaggerTermsOfUseComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .termsOfUseModule(new TermsOfUseModule(this))
                .build()
                .inject(this);

        presenter.loadTermsOfUse();
    }

    @Override
    public void showTermsOfUse(String value) {
        termsTextView.setText(value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen directly with finish. No slide animation is set here.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The presenter is stopped before the activity is torn down.
        presenter.unsubscribe();
        super.onDestroy();
    }
}
