/*
 * Hosts the preference screen. It sets up a toolbar with an up button and places the preference
 * fragment from NavigationManager in the fragment container, titled from the navigation position
 * in the intent extras. The extras also decide whether the transaction joins the back stack and
 * whether the fragment receives them as arguments. Picking any options item writes false to a
 * validation-code flag in a shared preferences file.
 */
package com.pelviria.meseemsapp.modules.account.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.main.main.NavigationManager;

public class MainPreferenceActivity extends AppCompatActivity {

    /**
     * Opened in onCreate, so setOpenAtValidationCode needs onCreate to have run first.
     */
    private SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preferences);

        // Add the toolbar to the activity
        Toolbar myToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft;

        Bundle arguments = getIntent().getExtras();
        // A missing extras bundle becomes an empty one, so every lookup below falls back to its
        // default: position 0, no back stack and no arguments.
        if(arguments == null){
            arguments = new Bundle();
        }

        pref  = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);


        ft = fm.beginTransaction();

        String title = getString(NavigationManager.getStringByNavigationId(arguments.getInt("position", 0)));
        if (arguments.getBoolean("backstack", false)) {
            ft.addToBackStack(title);
        } else {
            // Without the backstack flag, the top back stack entry, if any, is popped instead of
            // this transaction being recorded.
            fm.popBackStack();
        }

        Fragment newFragment = NavigationManager.getPreferenceFragment();

        if (arguments.getBoolean("addToArguments", false)) {
            // The fragment receives the whole extras bundle, including the position and both
            // flags.
            newFragment.setArguments(arguments);
        }

        setTitle(title);
        ft.replace(R.id.fragment, newFragment);
        ft.commit();
    }

    /**
     * Método utilizado para sabar se deve abrir a activity na tela de validação de código
     */
    private void setOpenAtValidationCode(boolean boolOpenAtValidationCode) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("flutter.Account.OpenAtValidationCode", boolOpenAtValidationCode);
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        this.overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        setOpenAtValidationCode(false);
        int id = item.getItemId();

        if (id == android.R.id.home) {
            this.overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
