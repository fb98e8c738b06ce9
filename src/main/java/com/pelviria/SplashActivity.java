/*
 * Runs the entry screen: a Facebook login button plus buttons that open the email login and
 * sign-up screens. When a Facebook session opens, the screen switches to a loading layout. If no
 * stored profile token exists yet, it fetches the Graph user and profile picture, then sends the
 * email and access token to the web API. A successful reply stores the returned profile and opens
 * MainActivity; a missing user, server error or exception brings the login options back. Every
 * lifecycle override forwards to the UiLifecycleHelper, which is how session changes reach the
 * status callback.
 */
package com.pelviria;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.facebook.AppEventsLogger;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.pelviria.core.datamodel.AppUserProfile;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

import java.util.Arrays;
import java.util.regex.Pattern;

import org.json.JSONException;

public class SplashActivity extends SherlockActivity {

	/**
	 * Built in onCreate with the status callback; the lifecycle overrides must keep forwarding to
	 * it or session changes and login results are lost.
	 */
	private UiLifecycleHelper uiHelper;
	/**
	 * Guards loginSuccessful so MainActivity is started once, even if onResume and the API reply
	 * both report success.
	 */
	private boolean isClosed = false;
	private static final String TAG = "SPLASH";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The callback field is initialised at construction, so it is already set when handed over
		// here.
		uiHelper = new UiLifecycleHelper(this, callback);
		uiHelper.onCreate(savedInstanceState);

		setContentView(R.layout.activity_splash);

		initializeLoginScreen();

		TextView terms = (TextView)findViewById(R.id.splash_terms);
		terms.setLinkTextColor(getResources().getColor(R.color.design_yellow));
		Pattern documentTitles = Pattern.compile("Termos de Uso|Pol\u00edtica de Privacidade");
		String scheme = "info://";
		Linkify.addLinks(terms, documentTitles, scheme);
	}
	
	/**
	 * Called again by showLoginOptions after setContentView replaces the views, because listeners
	 * on the discarded views would no longer be reachable.
	 */
	public void initializeLoginScreen() {

		LoginButton authButton = (LoginButton)findViewById(R.id.authButton);
		// Asking for email lets the Graph user carry an "email" property; without it the email
		// sent to the API stays empty.
		authButton.setReadPermissions(Arrays.asList("email"));
		
		LinearLayout alternatives = (LinearLayout) findViewById(R.id.splash_login_options);
		alternatives.setVisibility(View.VISIBLE);

		final View loginButton = alternatives.findViewById(R.id.activity_splash_button_login);
		loginButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent login = new Intent(SplashActivity.this, LoginActivity.class);
				startActivity(login);
			}
		});
		
		final View createUserButton = alternatives.findViewById(R.id.activity_splash_button_create_user);
		createUserButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent createUser = new Intent(SplashActivity.this, CreateUserActivity.class);
				startActivity(createUser);
			}
		});
	}

	/**
	 * Sends two independent asynchronous Graph requests: the user request drives authentication,
	 * and the picture request only caches the image, so neither waits for the other.
	 */
	private void makeMeRequest(final Session session) {
		Log.d(TAG, "Start Make Me Request");
		Request request = Request.newMeRequest(session,
				new Request.GraphUserCallback() {
					@Override
					public void onCompleted(GraphUser user, Response response) {
						// Only act if this session is still the active one
						if (session == Session.getActiveSession()) {
							// A missing user or access token means login cannot continue, so the
							// options are shown again.
							if (user != null && session.getAccessToken() != null) {

								// Save the Facebook Token to authenticate against the API
								final String facebookToken = session.getAccessToken();

								// Authenticate
								String email = "";
								// A user without an email property is still authenticated, with an
								// empty email.
								if (user.getProperty("email") != null) {
									email = user.getProperty("email").toString();
								}
								authenticateWithFacebook(email, facebookToken);
							} else {
								showLoginOptions();
							}
						}
						// Errors are logged whether or not the session was still active.
						if (response.getError() != null) {
							// Log errors
							Log.d(TAG, "ERROR: " + response.getError());
						}
					}
				});
		request.executeAsync();

		// With redirect off, the picture endpoint answers with JSON describing a 200 by 200 image
		// instead of the image bytes, which is what the parsing below expects.
		Bundle params = new Bundle();
		params.putBoolean("redirect", false);
		params.putString("height", "200");
		params.putString("type", "normal");
		params.putString("width", "200");
		
		new Request(session,	"/me/picture", params, HttpMethod.GET,
			    new Request.Callback() {
			        public void onCompleted(Response response) {
			            // Process the returned response
			        	if (response.getError() == null) {
			        		try {
								// The URL is read from data.url; a reply without that shape throws
								// JSONException and the picture is skipped.
								String profileImageURL = response.getGraphObject().getInnerJSONObject().getJSONObject("data").getString("url");
								// The download and file write run in doInBackground so they stay
								// off the thread that delivered the callback.
								new AsyncTask<String, Integer, Boolean>() {

									@Override
									protected Boolean doInBackground(String... params) {
										
										loadAndSavePicture(params[0]);
										return null;
									}
									
								}.execute(profileImageURL);
							} catch (JSONException e) {
								e.printStackTrace();
							}
			        	}
			        }
			    }
		).executeAsync();
	}

	private Session.StatusCallback callback = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			Log.d(TAG, "OnSessionState Changed");
			onSessionStateChange(session, state, exception);
			Log.d(TAG, "OnSessionState Changed Finalize");
		}
	};

	/**
	 * Only opened states act; closing or failed states leave the current screen as it is.
	 */
	private void onSessionStateChange(Session session, SessionState state,
			Exception exception) {
		if (state.isOpened() ) {
			Log.d(TAG, "OnSessionState Opened");

			// Alter Ui
			SplashActivity.this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					setContentView(R.layout.activity_loading);
				}
			});
			
			UserSession userSession = ((PelviRiaApplication)getApplication()).getSession();
			Storage storage = ((PelviRiaApplication)getApplication()).getStorage();
			
			// A stored profile with a non-empty token skips both Graph requests and the API call.
			if (!userSession.authenticate(storage.getUserProfile())) {
			
				makeMeRequest(session);
			}

		}

	}

	@Override
	public void onResume() {
		super.onResume();
		AppEventsLogger.activateApp(getApplicationContext(),
				"YOUR_FACEBOOK_APP_ID");
		uiHelper.onResume();
		
		UserSession session = ((PelviRiaApplication)getApplication()).getSession();
		Storage storage = ((PelviRiaApplication)getApplication()).getStorage();
		// Each resume checks the stored token, so a user who is already logged in goes straight to
		// the main screen.
		if (session.authenticate(storage.getUserProfile())) {
			loginSuccessful();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		uiHelper.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "OnACtivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    uiHelper.onDestroy();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle bundle) {
	    super.onSaveInstanceState(bundle);
	    uiHelper.onSaveInstanceState(bundle);
	}
	
	/**
	 * Posts Email, FacebookToken and ApiVersion 1. A normal reply goes to
	 * handleAuthenticationResponse; a server error or exception restores the login options.
	 */
	private void authenticateWithFacebook(String email, String facebookToken) {

		WebApiClient webClient = new WebApiClient("https://api.survey-app.example/", new WebApiClientListener() {

			@Override
			public void onResponse(JsonReader jsonReader) {
				handleAuthenticationResponse(jsonReader);
			}

			@Override
			public void onServerError(JsonReader jsonReader) {
				Log.d("TAG", jsonReader.toString());
				showLoginOptions();
			}

			@Override
			public void onException(Exception ex) {
				ex.printStackTrace();
				showLoginOptions();
			}
		});
		webClient
			.accumulate("Email", email)
			.accumulate("FacebookToken", facebookToken)
			.accumulate("ApiVersion", 1)
			.execute("AuthenticateWithFacebook", "Account");

	}

	/**
	 * Stores the returned Profile, which lets later authenticate checks pass, then leaves for the
	 * main screen.
	 */
	private void handleAuthenticationResponse(JsonReader jsonReader) {
		AppUserProfile profile = jsonReader.getObject("Profile", AppUserProfile.class);
		Storage storage = ((PelviRiaApplication)getApplication()).getStorage();
		storage.setUserProfile(profile);

		loginSuccessful();

	}

	/**
	 * Resets to the splash layout on the UI thread because API failures may be reported from
	 * another thread.
	 */
	private void showLoginOptions() {
		SplashActivity.this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				setContentView(R.layout.activity_splash);
				initializeLoginScreen();
			}
		});
	}

	private synchronized void loginSuccessful() {
		Log.d(TAG, "Login Successful");
		if (!isClosed) {
			Log.d(TAG, "Not closed");
			isClosed = true;

			Intent homepage = new Intent(SplashActivity.this, MainActivity.class);
			// finish comes first so the splash screen is not left on the back stack; the fade
			// animation replaces the default transition.
			this.finish();
			startActivity(homepage);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	/**
	 * Runs on the AsyncTask's background thread; the picture is saved under "PROFILE" as
	 * profile_picture.jpg.
	 */
	private void loadAndSavePicture(String url) {
		Storage storage = ((PelviRiaApplication)getApplication()).getStorage();
		storage.saveBitmapFromUrl(this, url, "PROFILE", "profile_picture.jpg");
	}
	
}
