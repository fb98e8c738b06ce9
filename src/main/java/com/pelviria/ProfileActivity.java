package com.pelviria;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.pelviria.core.datamodel.AppUserProfile;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;
import com.pelviria.profile.UserProfile;

/**
 * Lets the user complete the profile. Its preferences edit the stored profile in place (the keys
 * of LocalStorage, in the default preferences); on leaving the screen the profile is sent to the
 * web API, and the profile it answers with (which tells whether it is now complete) is stored.
 */
public class ProfileActivity extends SherlockPreferenceActivity implements WebApiClientListener {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		addPreferencesFromResource(R.xml.user_profile);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (isFinishing()) {
			UserProfile profile = ((PelviRiaApplication) getApplication()).getStorage().getUserProfile();
			new WebApiClient(PelviRiaApplication.WEB_API_URL, this)
					.accumulate("Token", profile.getToken())
					.accumulate("Profile", new AppUserProfile(profile))
					.accumulate("ApiVersion", 1)
					.execute("UpdateUser", "Account");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	public void onResponse(JsonReader response) {
		Storage storage = ((PelviRiaApplication) getApplication()).getStorage();
		storage.setUserProfile(response.getObject("Profile", AppUserProfile.class));
	}

	@Override
	public void onServerError(JsonReader response) {
		((PelviRiaApplication) getApplication()).handleErrorResponse(response);
	}

	@Override
	public void onException(Exception exception) {
		exception.printStackTrace();
	}
}
