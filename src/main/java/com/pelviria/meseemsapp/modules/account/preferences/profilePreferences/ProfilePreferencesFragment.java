/*
 * Edits the user's stored profile through a preference screen. The profile JSON is read from the
 * FlutterSharedPreferences file, and each field is copied into a session cache file that the
 * screen is bound to. The Save menu item copies the cache back into the Profile, rewrites the JSON
 * and asks the presenter to upload it. Presenter results come back through the View callbacks
 * below, which mostly show dialogs. Changing the mobile number registers an SMS receiver, asks the
 * presenter for a code, and accepts that code typed in a dialog or caught by the OTP listener. The
 * cache is wiped in onDestroy, so unsaved edits are dropped.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.FlutterSharedPreferences;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.entities.preferences.State;
import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.adapter.CityAdapter;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di.DaggerProfilePreferencesComponent;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di.ProfilePreferencesModule;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;
import com.pelviria.meseemsapp.modules.account.useInvite.SMSBroadcastReceiver;
import com.pelviria.meseemsapp.modules.ui.EditTextPreferenceCPF;
import com.pelviria.meseemsapp.modules.ui.EditTextPreferenceMobileNumber;
import com.pelviria.meseemsapp.modules.ui.EditTextPreferenceValidationCode;
import com.pelviria.meseemsapp.modules.ui.TimeDialog;
import com.pelviria.meseemsapp.modules.ui.TimePreference;
import com.pelviria.ui.dialog.BaseDialogFragment;
import com.pelviria.ui.dialog.Dialog;
import com.pelviria.ui.dialog.ProgressDialog;
import com.pelviria.ui.dialog.dynamicalSweetAlertDialog.DynamicalSweetAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves three roles: the presenter's view, the listener that refreshes summaries when cached
 * values change, and the target that SMSBroadcastReceiver hands a received code to.
 */
public class ProfilePreferencesFragment extends PreferenceFragmentCompat implements ProfilePreferencesContract.View,
        SharedPreferences.OnSharedPreferenceChangeListener, SMSBroadcastReceiver.OTPReceiveListener {

    /**
     * Name of the SharedPreferences file the preference screen reads and writes. It only lives as
     * long as this screen, because onDestroy clears it.
     */
    private static final String SESSION_PREFERENCES_CACHE = "SESSION_PREFERENCES_CACHE";

    /**
     * These keys name entries in the cache file, and findPreference looks preferences up by the
     * same keys, so each init method finds its preference only if the key matches one in
     * R.xml.profile.
     */
    private static final String USER_PROFILE_FULL_NAME = "userProfile_fullName";
    private static final String USER_PROFILE_EMAIL = "userProfile_email";
    private static final String USER_PROFILE_CEP = "userProfile_zipcode";
    private static final String USER_PROFILE_CITY = "userProfile_city";
    private static final String USER_PROFILE_STATE = "userProfile_state";
    private static final String USER_PROFILE_RG = "userProfile_RG";
    private static final String USER_PROFILE_CPF = "userProfile_CPF";
    private static final String USER_PROFILE_GENDER = "userProfile_gender";
    private static final String USER_PROFILE_BIRTH = "userProfile_birth";
    private static final String USER_PROFILE_NICKNAME = "userProfile_nickname";
    private static final String USER_PROFILE_MOBILE_NUMBER = "userProfile_mobileNumber";

    /**
     * Keys from AppUserProfileDto.getColumns(), built lazily on the first change event; being
     * static, it is shared by every instance and built once per process.
     */
    private static ArrayList<String> columns;

    @BindView(R.id.edittext_firstname)
    EditText editTextFirstName;

    @BindView(R.id.edittext_lastname)
    EditText editTextLastName;

    @BindView(R.id.edittext_birthdate)
    EditText editTextBirthdate;

    @BindView(R.id.edittext_cpf)
    EditTextPreferenceCPF editTextCPF;

    /**
     * Longest nickname the nickname dialog's EditText accepts, enforced by an InputFilter in
     * initNicknamePreference.
     */
    private static final int MAX_NICKNAME_LENGTH = 25;

    /**
     * Injected by the Dagger component built at the start of onCreatePreferences, so it is
     * unusable before that call.
     */
    @Inject
    ProfilePreferencesContract.Actions presenter;

    /**
     * Spinner dialog shown while a phone request runs; it is only built when a stored profile
     * exists.
     */
    private BaseDialogFragment loadingDialog;

    /**
     * The file holding the profile JSON under flutter.Account.AppProfile; it is read in
     * onCreatePreferences and rewritten in update().
     */
    private SharedPreferences preferences;
    /**
     * The session cache file the preference screen is bound to; edits land here until update()
     * copies them into profile.
     */
    private SharedPreferences preferencesCache;
    /**
     * Profile parsed from the JSON; it stays null when no profile is stored, which
     * onOptionsItemSelected checks before saving.
     */
    private Profile profile;

    /**
     * The dialog where a code is typed by hand; onOTPReceived hides it and sets it back to null
     * when the code arrives by SMS.
     */
    private SweetAlertDialog phoneValidationField;

    /**
     * States keyed by the value updateCities receives, set through setStates after
     * presenter.loadStates(); the city dialog reads it at click time.
     */
    private Map<String, State> states;
    /**
     * Receiver registered by startSMSRetriever; at most one is held at a time, and onDestroy
     * unregisters it.
     */
    private SMSBroadcastReceiver smsReceiver;

    /**
     * Injected analytics logger used for preference tap events and for the manual code entry
     * event.
     */
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    /**
     * Preference key to analytics event name, filled by mapUserEventsByPreferences and read by
     * logUserEvent.
     */
    private Map<String, String> userEventsByPrefs;

    /**
     * Screen name sent with every analytics event from this fragment.
     */
    private final String screenName = "ProfilePreferences";

    /**
     * Injects dependencies first, since the presenter and logger are used below. With no stored
     * profile nothing else happens: no preferences are set up, getPreferenceScreen() stays null
     * and Save does nothing. Otherwise the cache is filled before the screen is inflated, so each
     * preference starts with the profile's values.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        DaggerProfilePreferencesComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .profilePreferencesModule(new ProfilePreferencesModule(this))
                .build()
                .inject(this);

        setHasOptionsMenu(true);

        preferences = getActivity().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        preferencesCache = getActivity().getSharedPreferences(SESSION_PREFERENCES_CACHE, Context.MODE_PRIVATE);
        // An empty string means no stored profile, and the screen then stays empty.
        String profileString = preferences.getString("flutter.Account.AppProfile", "");

        if (!profileString.isEmpty()) {
            profile = FlutterSharedPreferences.gson.fromJson(profileString, Profile.class);
            initPreferences();
            // The event map must exist before any tap reaches onPreferenceTreeClick, which reads
            // it.
            userEventsByPrefs = mapUserEventsByPreferences();

            loadingDialog = new ProgressDialog.Builder()
                    .withMessage(getString(R.string.please_wait))
                    .withTitle(getString(R.string.loading))
                    .withSpinnerColor(ContextCompat.getColor(getContext(), R.color.design_dark_orange))
                    .build();

            // Must come before setPreferencesFromResource so the inflated preferences read and
            // persist their values in the cache file rather than the default file.
            getPreferenceManager().setSharedPreferencesName(SESSION_PREFERENCES_CACHE);
            setPreferencesFromResource(R.xml.profile, rootKey);

            PreferenceManager.setDefaultValues(getActivity(), R.xml.profile, false);

            // Sets each top-level preference's summary; initSummary walks into categories
            // recursively.
            for(int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) {
                initSummary(getPreferenceScreen().getPreference(i));
            }

            // The custom init methods run after initSummary, so the summaries they set for birth,
            // gender, CPF and mobile number replace the generic ones.
            initCustomPreferences();

            // States arrive later through setStates; until then the city picker has no list to
            // open.
            presenter.loadStates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
        // The null check covers the case where no profile was stored and no screen was inflated;
        // registration is paired with the unregister in onPause.
        if (getPreferenceScreen() != null) {
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
        if (getPreferenceScreen() != null) {
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every cached edit, so anything not saved with the Save item is lost when the
        // screen goes away.
        preferencesCache.edit().clear().apply();
        // Unregisters the SMS receiver, if one is held, so it does not stay attached to the
        // context after the fragment is gone.
        if (smsReceiver != null) {
            getContext().unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * Copies the profile fields into the cache under the keys the preferences use. apply() updates
     * the in-memory map at once, so the values are visible when the screen is inflated right
     * after.
     */
    private void initPreferences() {
        SharedPreferences.Editor preferencesEditor = preferencesCache.edit();

        preferencesEditor.putString(USER_PROFILE_FULL_NAME, profile.getFullName());
        preferencesEditor.putString(USER_PROFILE_NICKNAME, profile.getNickname());
        preferencesEditor.putString(USER_PROFILE_EMAIL, profile.getEmail());
        preferencesEditor.putString(USER_PROFILE_BIRTH, profile.getBirth());
        preferencesEditor.putInt(USER_PROFILE_GENDER, profile.getGender());
        // Gender is kept as its decimal string, the form getGenderSummary compares against ("1",
        // "2") and update() parses back to an int.
        preferencesEditor.putString(USER_PROFILE_GENDER, Long.valueOf(profile.getGender()).toString());
        preferencesEditor.putString(USER_PROFILE_STATE, profile.getState());
        preferencesEditor.putString(USER_PROFILE_CITY, profile.getCity());
        preferencesEditor.putString(USER_PROFILE_CEP, profile.getZipCode());
        preferencesEditor.putString(USER_PROFILE_CPF, profile.getCpf());
        preferencesEditor.putString(USER_PROFILE_RG, profile.getRg());
        preferencesEditor.putString(USER_PROFILE_MOBILE_NUMBER, profile.getMobilePhone());
        preferencesEditor.apply();
    }

    /**
     * Reverses initPreferences: reads each cached value into profile and rewrites the JSON. Full
     * name is not read back here because its change listener writes first and last name onto
     * profile directly. A missing key falls back to an empty string.
     */
    private void update() {
        profile.setNickname(preferencesCache.getString(USER_PROFILE_NICKNAME, ""));
        profile.setEmail(preferencesCache.getString(USER_PROFILE_EMAIL, ""));
        profile.setBirth(preferencesCache.getString(USER_PROFILE_BIRTH, ""));
        profile.setGender(Integer.parseInt(preferencesCache.getString(USER_PROFILE_GENDER, "")));
        profile.setState(preferencesCache.getString(USER_PROFILE_STATE, ""));
        profile.setCity(preferencesCache.getString(USER_PROFILE_CITY, ""));
        profile.setZipCode(preferencesCache.getString(USER_PROFILE_CEP, ""));
        profile.setCpf(preferencesCache.getString(USER_PROFILE_CPF, ""));
        profile.setRg(preferencesCache.getString(USER_PROFILE_RG, ""));
        profile.setMobilePhone(preferencesCache.getString(USER_PROFILE_MOBILE_NUMBER, ""));

        String profileJson = FlutterSharedPreferences.gson.toJson(profile);
        preferences.edit().putString("flutter.Account.AppProfile", profileJson).apply();
    }

    /**
     * Writes one string into the cache; onSharedPreferenceChanged then refreshes the summary if
     * the key is listed in columns.
     */
    private void insert(String key, String value){
        SharedPreferences.Editor preferencesEditor = preferencesCache.edit();
        preferencesEditor.putString(key, value);
        preferencesEditor.apply();
    }

    private void initCustomPreferences() {
        initFullNamePreference();
        initNicknamePreference();
        initBirthPreference();
        initGenderPreference();
        initStatePreference();
        initCpfPrefence();
        initMobileNumberPreference();
    }

    /**
     * A validated profile locks the full name. isProfileValidated is read once here, so a
     * validation that happens while this screen is open does not lock the field.
     */
    private void initFullNamePreference() {
        Preference fullNamePreference = findPreference(USER_PROFILE_FULL_NAME);
        final boolean isProfileValidated = profile.isProfileValidated();

        fullNamePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                if (isProfileValidated) {
                    showFieldCannotBeChangedMessage();
                    return false;
                }

                // Splits on runs of whitespace: "  Ana Maria Silva " becomes first name "Ana" and
                // last name "Maria Silva", and an empty entry gives two empty names.
                String fullName = newValue.toString().trim();
                // Copied into a LinkedList because the list from Arrays.asList has a fixed size
                // and remove(0) would throw on it.
                List<String> fullNameParts = new LinkedList<>(Arrays.asList(fullName.split("\\s+")));

                profile.setFirstName(fullNameParts.isEmpty() ? "" : fullNameParts.remove(0));
                profile.setLastName(TextUtils.join(" ", fullNameParts));

                // Returning true lets the preference store the whole name in the cache and update
                // its summary.
                return true;
            }
        });
    }

    /**
     * The preference never stores the nickname itself. The listener returns false and hands the
     * text to the presenter, and only updateNickname writes it to profile, cache and summary.
     */
    private void initNicknamePreference() {
        EditTextPreference nicknamePreference = (EditTextPreference) findPreference(USER_PROFILE_NICKNAME);

        nicknamePreference.setOnBindEditTextListener(new EditTextPreference.OnBindEditTextListener() {
            @Override
            public void onBindEditText(@NonNull EditText editText) {
                // Caps typed input at MAX_NICKNAME_LENGTH characters each time the dialog's
                // EditText is bound.
                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MAX_NICKNAME_LENGTH) });
            }
        });

        nicknamePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                presenter.validateNickname(newValue.toString());
                return false;
            }
        });
    }

    private void initBirthPreference() {
        Preference birthPreference = findPreference(USER_PROFILE_BIRTH);
        // The formatted summary replaces the raw timestamp that initSummary would otherwise show.
        birthPreference.setSummary(getBirthSummary(profile.getBirth()));
        final boolean isProfileValidated = profile.isProfileValidated();

        birthPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                if (isProfileValidated) {
                    showFieldCannotBeChangedMessage();
                    return false;
                }

                // The value goes to profile and cache directly, then the summary is rebuilt; for
                // example 1990-05-17T00:00:00Z shows as 17/05/90.
                profile.setBirth(newValue.toString());
                insert(USER_PROFILE_BIRTH, newValue.toString());
                String birthSummary = getBirthSummary(newValue.toString());
                findPreference(USER_PROFILE_BIRTH).setSummary(birthSummary);
                return true;
            }
        });
    }

    /**
     * Same lock as the other identity fields, captured once when the listener is made.
     */
    private void initGenderPreference() {
        Preference genderPreference = findPreference(USER_PROFILE_GENDER);
        // Read from the cache, where gender is a string: "2" shows Feminino, and anything other
        // than "1" or "2" shows an empty summary.
        genderPreference.setSummary(getGenderSummary(preferencesCache.getString(USER_PROFILE_GENDER, "")));
        final boolean isProfileValidated = profile.isProfileValidated();

        genderPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                if (isProfileValidated) {
                    showFieldCannotBeChangedMessage();
                    return false;
                }

                // Stored as a string in the cache; update() later parses it to an int.
                insert(USER_PROFILE_GENDER, newValue.toString());
                String genderSummary = getGenderSummary(newValue.toString());
                findPreference(USER_PROFILE_GENDER).setSummary(genderSummary);

                return true;
            }
        });
    }

    /**
     * Changing the state empties the cached city, because the old city came from another state's
     * list, and rebinds the city picker to the new state.
     */
    private void initStatePreference() {
        Preference statePreference = findPreference(USER_PROFILE_STATE);

        statePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                insert(USER_PROFILE_CITY, "");
                updateCities(newValue.toString());
                return true;
            }
        });

        // At startup the state's summary, set by initSummary from the selected entry, is the key
        // into states for the first city binding. With no summary, the city picker gets no click
        // listener until a state is chosen.
        if (statePreference.getSummary() != null) {
            updateCities(statePreference.getSummary().toString());
        }
    }

    /**
     * Opens its own AlertDialog on click instead of a preference dialog. The listener returns
     * false, so the preference's own click handling still runs after the dialog is shown.
     */
    private void initCpfPrefence() {
        Preference preferenceCPF = findPreference(USER_PROFILE_CPF);
        preferenceCPF.setSummary(profile.getCpf());
        final boolean isProfileValidated = profile.isProfileValidated();

        preferenceCPF.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                final EditTextPreferenceCPF searchET = new EditTextPreferenceCPF(getActivity(), preferencesCache.getString(USER_PROFILE_CPF, ""));

                new AlertDialog.Builder(getActivity())
                        .setTitle("CPF")
                        .setView(searchET)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The lock is checked only when OK is pressed, so the dialog still
                                // opens and shows the CPF on a validated profile.
                                if (isProfileValidated) {
                                    showFieldCannotBeChangedMessage();
                                    return;
                                }

                                String cpf = searchET.getText().toString();
                                // An invalid CPF clears the cached value instead of keeping the
                                // previous one, and an error dialog is shown.
                                if (Utility.validaCPF(cpf)) {
                                    insert(USER_PROFILE_CPF, cpf);
                                } else {
                                    insert(USER_PROFILE_CPF, "");
                                    showInvalidCPFMessage();
                                }

                                // The summary is read back from the cache, so it shows what was
                                // actually kept: the valid CPF or an empty string.
                                findPreference(USER_PROFILE_CPF).setSummary(preferencesCache.getString(USER_PROFILE_CPF, ""));
                            }

                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

                return false;
            }
        });
    }

    /**
     * Changing the number starts phone verification rather than only editing a field.
     */
    private void initMobileNumberPreference() {
        Preference mobileNumberPref = findPreference(USER_PROFILE_MOBILE_NUMBER);
        mobileNumberPref.setSummary(preferencesCache.getString(USER_PROFILE_MOBILE_NUMBER, ""));

        mobileNumberPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                final EditTextPreferenceMobileNumber searchET =
                        new EditTextPreferenceMobileNumber(getActivity(), preferencesCache.getString(USER_PROFILE_MOBILE_NUMBER, ""));

                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.pref_profile_mobile_number_SMS_validation_title))
                        .setView(searchET)
                        .setPositiveButton(getString(R.string.pref_profile_mobile_number_SMS_validate_button), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The SMS receiver is registered before the presenter asks for a
                                // code, so an SMS arriving right after the request can be caught.
                                startSMSRetriever();
                                String mobileNumber = searchET.getText().toString();
                                // The number is cached and shown before the server answers.
                                // Rejection callbacks such as showInvalidMobilePhoneFormatMessage
                                // call clearPhoneNumber to undo it.
                                insert(USER_PROFILE_MOBILE_NUMBER, mobileNumber);
                                findPreference(USER_PROFILE_MOBILE_NUMBER).setSummary(preferencesCache.getString(USER_PROFILE_MOBILE_NUMBER, ""));
                                // The spinner stays up until hideLoadingDialog dismisses it.
                                showLoadingDialog();
                                presenter.updateMobilePhone(mobileNumber);
                            }

                        })
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();

                return false;
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        loadingDialog.show(getActivity());
    }

    @Override
    public void hideLoadingDialog() {
        // dismissAllowingStateLoss lets the dismissal go through even when a result arrives after
        // the activity has saved its state.
        loadingDialog.dismissAllowingStateLoss();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        logUserEvent(preference.getKey());
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        DialogFragment dialogFragment = null;

        if (preference instanceof TimePreference) {
            dialogFragment = TimeDialog.newInstance(preference.getKey());
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getFragmentManager(), null);
        } else super.onDisplayPreferenceDialog(preference);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.save){
            if (profile == null) {
                return true;
            }
            update();
            presenter.updateProfile();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showSaveSuccess() {
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.profile_save_success))
                .show();
    }

    /**
     * Empties the cached number and its summary. It runs when the number is rejected or the update
     * fails.
     */
    private void clearPhoneNumber() {
        SharedPreferences.Editor preferencesEditor = preferencesCache.edit();
        preferencesEditor.putString(USER_PROFILE_MOBILE_NUMBER, "");
        preferencesEditor.apply();
        findPreference(USER_PROFILE_MOBILE_NUMBER).setSummary(preferencesCache.getString(USER_PROFILE_MOBILE_NUMBER, ""));
    }

    /**
     * Binds the city picker to the given state's cities. The lookup into states happens on click,
     * so by then setStates must have run and the map must contain this key.
     */
    private void updateCities(String stateAcronym) {
        final Preference prefCity = findPreference(USER_PROFILE_CITY);
        prefCity.setSummary(preferencesCache.getString(USER_PROFILE_CITY, ""));

        prefCity.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_city, null);
                final ListView listView = (ListView) view.findViewById(R.id.listView_city);
                final EditText editTextCity = (EditText) view.findViewById(R.id.editText_city);
                editTextCity.setText(preferencesCache.getString(USER_PROFILE_CITY, ""));

                // The cities are copied into a new list for the adapter, so filtering works on the
                // copy.
                final CityAdapter adapter = new CityAdapter(getActivity(), new ArrayList<>(states.get(stateAcronym).getCities()));

                editTextCity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Filters the list on every keystroke by the trimmed text.
                        adapter.getFilter().filter(s.toString().trim());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle("Cidade")
                        .setView(view)
                        .create();

                // The adapter and item listener are attached after show(). Picking an item stores
                // it in the cache and summary and closes the dialog, and typed text is never saved
                // unless an item is clicked.
                dialog.show();
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SharedPreferences.Editor preferencesEditor = preferencesCache.edit();
                        preferencesEditor.putString(USER_PROFILE_CITY, parent.getItemAtPosition(position).toString());
                        preferencesEditor.apply();
                        prefCity.setSummary(parent.getItemAtPosition(position).toString());
                        dialog.dismiss();
                    }
                });

                return false;
            }
        });
    }

    /**
     * Recurses through categories so every leaf preference, at any depth, gets its summary set.
     */
    private void initSummary(Preference pref) {
        if (pref instanceof PreferenceCategory) {
            PreferenceCategory prefCategory = (PreferenceCategory) pref;
            for(int i = 0; i < prefCategory.getPreferenceCount(); i++) {
                Preference prefChild = prefCategory.getPreference(i);
                initSummary(prefChild);
            }
        } else {
            updatePrefSummary(pref);
        }
    }

    /**
     * Sets the summary from the current value by type: the selected entry label for lists, the
     * text for text fields and the date for time preferences. Summaries of other types are left as
     * they are.
     */
    private void updatePrefSummary(Preference pref) {
        if (pref instanceof ListPreference) {
            ListPreference listPref = (ListPreference) pref;
            pref.setSummary(listPref.getEntry());
        }

        if (pref instanceof EditTextPreference) {
            EditTextPreference editTextPref = (EditTextPreference) pref;
            pref.setSummary(editTextPref.getText());
        }

        if (pref instanceof TimePreference) {
            TimePreference timePref = (TimePreference) pref;
            pref.setSummary(timePref.getDate());
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (columns == null) {
            columns = new ArrayList<>();
            Collections.addAll(columns, AppUserProfileDto.getColumns());
        }

        if (columns.contains(key)) {
            updatePrefSummary(findPreference(key));
        }
    }

    @Override
    public void updateNickname(String nickname) {
        profile.setNickname(nickname);
        insert(USER_PROFILE_NICKNAME, nickname);
        Preference nicknamePreference = findPreference(USER_PROFILE_NICKNAME);
        nicknamePreference.setSummary(nickname);
    }

    @Override
    public void showUnableToValidateIdentityMessageWithRetryDate(int errorCode, String retryDate) {
        if (!StringUtils.isNullOrEmpty(retryDate)) {
            new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                    .setTitleText(getString(R.string.warning))
                    .setContentText(getErrorMessage(errorCode))
                    .show();
            return;
        }

        showUnableToValidateIdentityMessage(errorCode);
    }

    /**
     * Picks a message string by error code, with several codes sharing one message. Any code not
     * listed, such as 1, returns an empty string.
     */
    private String getErrorMessage(int errorCode) {
        switch(errorCode) {
            case 0:
            case 2:
            case 3: {
                return getString(R.string.identity_not_found);
            }
            case 4:
            case 6: {
                return getString(R.string.incorrect_name);
            }
            case 5: {
                return getString(R.string.invalid_birthdate);
            }
            case 7: {
                return getString(R.string.incorrect_birthdate);
            }
            case 8: {
                return getString(R.string.document_validation_next_validate_date_not_reached);
            }
        }

        return "";
    }

    @Override
    public void showUnableToValidateIdentityMessage(int errorCode) {
        String messageDescription = getErrorMessage(errorCode);
        showUnableToValidateIdentityMessage(messageDescription);
    }

    @Override
    public void showUnableToValidateIdentityMessage(String errorMessage) {
        // Appends a blank line and the try-again-later text, so a code with no message shows only
        // that text after two line breaks.
        String messageWithSeparator = errorMessage + "\n\n";
        String message = messageWithSeparator + getString(R.string.new_attempt_later);
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(message)
                .show();
    }

    private void showFieldCannotBeChangedMessage() {
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.profile_already_validated))
                .show();
    }

    private void showInvalidCPFMessage() {
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.error_invalid_cpf))
                .show();
    }

    @Override
    public void showEmptyFirstNameError() {
        // The field errors shake the whole list view rather than a single row, and show the
        // message in a Snackbar.
        showErrorMessageAndHighlightField(getListView(), R.string.error_name_empty);
    }

    @Override
    public void showEmptyLastNameError() {
        showErrorMessageAndHighlightField(getListView(), R.string.error_lastname_empty);
    }

    @Override
    public void showInvalidBirthdateError() {
        showErrorMessageAndHighlightField(getListView(), R.string.incorrect_birthdate);
    }

    @Override
    public void showInvalidCPFError() {
        showErrorMessageAndHighlightField(getListView(), R.string.error_invalid_cpf);
    }

    @Override
    public void showUnexpectedUpdatingPhoneNumberErrorMessage() {
        // Clears the cached number along with the message, so the failed number is not saved
        // later.
        clearPhoneNumber();
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.pref_profile_mobile_number_unable_to_update))
                .show();
    }

    @Override
    public void showValidationCodeSentMessage() {
        phoneValidationField = createPhoneValidationField();
        phoneValidationField.show();
    }

    /**
     * The field starts empty. OK shows the spinner and sends getUnmaskedText's result to the
     * presenter before closing.
     */
    private SweetAlertDialog createPhoneValidationField() {
        EditTextPreferenceValidationCode codeEditText = new EditTextPreferenceValidationCode(getContext(), "");
        return new SweetAlertDialog(getContext())
                .setTitleText(getString(R.string.pref_profile_mobile_number_SMS_validation_title))
                .setCustomView(codeEditText)
                .setConfirmButton(getString(R.string.send_validation_code), dialog -> {
                    String sentString = codeEditText.getUnmaskedText();
                    showLoadingDialog();
                    presenter.validateMobilePhone(sentString);
                    dialog.dismiss();
                }).setCancelButton(getString(R.string.cancel), dialog -> {
                    dialog.dismiss();
                });
    }

    @Override
    public void showMobilePhoneAlreadyValidatedMessage() {
        // Unlike the rejection callbacks below, this keeps the cached number.
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(R.string.success))
                .setContentText(getString(R.string.pref_profile_mobile_number_already_validated))
                .setConfirmButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public void showInvalidMobilePhoneFormatMessage() {
        // Like the other rejection callbacks, clears the cached number before showing the message.
        clearPhoneNumber();
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.pref_profile_mobile_number_invalid_format_number))
                .setConfirmButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public void showMobilePhoneValidatedByAnotherUserMessage() {
        clearPhoneNumber();
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.pref_profile_mobile_number_validated_by_another_user))
                .setConfirmButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public void showInvalidNicknameFormatMessage() {
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.error_nickname_format))
                .setConfirmButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public void showOpenedTicketsLimitExceededMessage() {
        // Also clears the cached number, as the other phone rejections do.
        clearPhoneNumber();
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.pref_profile_mobile_number_opened_tickets_limit_exceeded))
                .setConfirmButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public void showEmptyPhoneNumberMessage() {
        // The cached number is left as it is here, unlike the rejection callbacks.
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.pref_profile_mobile_number_empty_phone))
                .setConfirmButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public void showIsValidValidationCodeMessage() {
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(R.string.success))
                .setContentText(getString(R.string.pref_profile_mobile_number_correct_sent_validation_code))
                .setConfirmButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public void showIsInvalidValidationCodeMessage() {
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.pref_profile_mobile_number_wrong_sent_validation_code))
                .setConfirmButton(getString(R.string.dialog_ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        showValidationCodeSentMessage();
                    }
                })
                .show();
    }

    @Override
    public void showManualValidationCodeInputField() {
        logIncorrectValidationCode();
        showValidationCodeSentMessage();
    }

    private void logIncorrectValidationCode() {
        // The event name is fixed, and the screen name is sent both with the event and as its
        // screen attribute.
        userActionsEventLogger.log(
                UserActionAnalyticsEvent.createEvent("autmtc_sms_vldtn_cd_fld", screenName)
                        .addAttribute("screen", screenName)
        );
    }

    @Override
    public void showUnexpectedSendingValidationCodeErrorMessage() {
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.pref_profile_mobile_number_unable_to_validate))
                .setConfirmButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public void showEmptyValidationCodeMessage() {
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.pref_profile_mobile_number_empty_validation_code))
                .setConfirmButton(getString(R.string.dialog_ok), null)
                .show();
    }

    @Override
    public void showConnectionErrorMessage() {
        Dialog.Builder dialogBuilder = new Dialog.Builder();
        dialogBuilder.withTitle(getString(R.string.warning));
        dialogBuilder.withMessage(getString(R.string.unable_to_connect_to_internet));
        dialogBuilder.withPositiveButtonText(getString(R.string.dialog_ok));
        Dialog dialog = dialogBuilder.build();
        dialog.show(getActivity());
    }

    @Override
    public void setStates(Map<String, State> states) {
        this.states = states;
    }

    /**
     * Shows a short Snackbar anchored on the given view and shakes that same view for 750 ms.
     */
    private void showErrorMessageAndHighlightField(View field, int errorMessageID) {
        Snackbar.make(field, errorMessageID, Snackbar.LENGTH_SHORT).show();
        YoYo.with(Techniques.Shake).duration(750).playOn(field);
    }

    private void logUserEvent(String preferenceKey) {
        userActionsEventLogger.log(
                UserActionAnalyticsEvent.createEvent(userEventsByPrefs.get(preferenceKey), screenName)
        );
    }

    /**
     * Maps each profile key to the event name logged when it is tapped; get returns null for any
     * key not listed here.
     */
    private Map<String, String> mapUserEventsByPreferences() {
        Map<String, String> preferencesKeyByPreferenceKey = new HashMap<>();
        preferencesKeyByPreferenceKey.put(USER_PROFILE_FULL_NAME, "edit_prfl_fullname_tppd");
        preferencesKeyByPreferenceKey.put(USER_PROFILE_NICKNAME, "edit_prfl_ncknm_tppd");
        preferencesKeyByPreferenceKey.put(USER_PROFILE_EMAIL, "edit_prfl_email_tppd");
        preferencesKeyByPreferenceKey.put(USER_PROFILE_BIRTH, "edit_prfl_birth_tppd");
        preferencesKeyByPreferenceKey.put(USER_PROFILE_GENDER, "edit_prfl_gender_tppd");
        preferencesKeyByPreferenceKey.put(USER_PROFILE_STATE, "edit_prfl_state_tppd");
        preferencesKeyByPreferenceKey.put(USER_PROFILE_CITY, "edit_prfl_city_tppd");
        preferencesKeyByPreferenceKey.put(USER_PROFILE_CEP, "edit_prfl_zipcode_tppd");
        preferencesKeyByPreferenceKey.put(USER_PROFILE_CPF, "edit_prfl_cpf_tppd");
        preferencesKeyByPreferenceKey.put(USER_PROFILE_RG, "edit_prfl_rg_tppd");
        preferencesKeyByPreferenceKey.put(USER_PROFILE_MOBILE_NUMBER, "edit_prfl_mbl_nmbr");
        return preferencesKeyByPreferenceKey;
    }

    /**
     * Turns the cached gender string into its label: "1" is Masculino, "2" is Feminino, and
     * anything else gives an empty summary.
     */
    private String getGenderSummary(String genderValue) {
        if (genderValue.equals("1")) {
            return "Masculino";
        } else if (genderValue.equals("2")) {
            return "Feminino";
        }

        return "";
    }

    /**
     * Turns an ISO timestamp into dd/MM/yy: 1990-05-17T00:00:00Z splits at T into 1990-05-17, then
     * at the dashes into 1990, 05 and 17, giving 17/05/90. An empty string and the exact value
     * 0001-01-01T00:00:00Z show Indisponível.
     */
    private String getBirthSummary(String date) {
        if (date.isEmpty() || date.equals("0001-01-01T00:00:00Z")) {
            return "Indisponível";
        }

        String[] dateParts = date.split("T");
        String[] dateSeparated = dateParts[0].split("-");
        return dateSeparated[2] + "/" + dateSeparated[1] + "/" + dateSeparated[0].substring(2);
    }

    /**
     * Unregisters any earlier receiver so only one listens, then starts the Play services SMS
     * retriever. Any exception is logged and swallowed, so the number update continues without
     * automatic code reading.
     */
    private void startSMSRetriever() {
        try {
            if (smsReceiver != null) {
                getContext().unregisterReceiver(smsReceiver);
                smsReceiver = null;
            }
            SMSBroadcastReceiver receiver = new SMSBroadcastReceiver();
            receiver.setOtpListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            getContext().registerReceiver(receiver, intentFilter);
            // Kept only once registered, so onDestroy never unregisters one that is not.
            smsReceiver = receiver;

            SmsRetrieverClient client = SmsRetriever.getClient(getContext());
            client.startSmsRetriever();
        } catch (Exception e) {
            ExceptionLogger.getInstance().logException(e);
        }
    }

    @Override
    public void onOTPReceived(String otp) {
        if (phoneValidationField != null) {
            phoneValidationField.hide();
            phoneValidationField = null;
        }
        presenter.validateMobilePhoneByOTP(otp);
    }

    @Override
    public void onOTPReceivedError() {
        new DynamicalSweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                .setTitleText(getString(R.string.warning))
                .setContentText(getString(R.string.internet_connection_fail_try_again_later))
                .show();
    }
}
