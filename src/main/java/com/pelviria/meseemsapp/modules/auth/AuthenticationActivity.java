/*
 * Hosts either the login or the signup fragment in R.id.container, chosen by the
 * "authenticationFragmentTag" intent extra. When the fragment manager already holds fragments, as
 * after recreation, the top one is committed again and the extra is not read. The toolbar up
 * button behaves like back.
 */
package com.pelviria.meseemsapp.modules.auth;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.auth.login.LoginFragment;
import com.pelviria.meseemsapp.modules.auth.signup.SignUpFragment;

import java.util.List;

public class AuthenticationActivity extends AppCompatActivity {

    private Fragment findTopFragment(){

        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        // Takes the last entry of getFragments as the top; an empty or null list yields null.
        if(fragmentList!=null && fragmentList.size()>0)
            return fragmentList.get(fragmentList.size()-1);

        return null;
    }

    private void showFragment(Fragment fragment, String fragmentTag){

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace drops whatever occupies the container, and the tag lets findFragmentByTag locate
        // the fragment later.
        fragmentTransaction.replace(R.id.container, fragment, fragmentTag);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        Bundle extras = getIntent().getExtras();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if(getSupportActionBar()!=null){

            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        Fragment topFragment = findTopFragment();

        // Restored case: the existing fragment is put back under its own tag, so no new instance
        // is created.
        if(topFragment!=null){

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, topFragment, topFragment.getTag());
            fragmentTransaction.commit();

        } else {

            // A missing extra is a programming error and throws at start-up.
            if (extras == null || !extras.containsKey("authenticationFragmentTag"))
                throw new IllegalArgumentException("FRAGMENT_TAG REQUIRED");

            // Matching is exact and case-sensitive; the "" default turns a non-string value into
            // the FRAGMENT_TAG INVALID branch.
            if (extras.getString("authenticationFragmentTag", "").equals("LOGIN"))
                showFragment(LoginFragment.newInstance(), "LOGIN");

            else if (extras.getString("authenticationFragmentTag", "").equals("SIGNUP"))
                showFragment(SignUpFragment.newInstance(), "SIGNUP");

            else
                throw new IllegalArgumentException("FRAGMENT_TAG INVALID");
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // Back pops the back stack first, such as the recover-password entry, and finishes
                // the activity only when the stack is empty.
                this.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
