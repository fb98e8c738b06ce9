/*
 * Lists permission items as RewardSettings in a RecyclerView and requests the matching runtime
 * permission when a disabled item is clicked. The survey context id comes from the intent extras
 * and is passed to each presenter load. On resume and after any permission result the presenter
 * reloads the list and calls showPermissions. showLocationState then either finishes with
 * RESULT_OK or keeps the screen open with a snackbar.
 */
package com.pelviria.meseemsapp.modules.system.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import permissionlist.PermissionDialogs;
import permissionlist.PermissionItemCallbacks;
import app.permission.PermissionPresenter;
import app.permission.PermissionView;
import permissionlist.PermissionsAdapter;
import permissioninjection.RequestSurveyPermissionsComponent;
import permissioninjection.RequestSurveyPermissionsModule;
import app.trophy.RewardSettings;
import app.util.PermissionUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.meseemsapp.PelviRiaApplication;

import base.BaseActivity;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.List;

public class RequestSurveyPermissionsActivity extends BaseActivity implements PermissionView,
	PermissionItemCallbacks.OnPermissionItemClickListener,
	PermissionDialogs.PermissionDialogCallback {

	@BindView(R.id.fragment_requestsurveypermissions_recyclerview)
	public RecyclerView recyclerView;

	public PermissionPresenter presenter;

	public long surveyContextId;

	public static Intent createIntent(Context context, long surveyContextId) {
		Intent intent = new Intent(context, RequestSurveyPermissionsActivity.class);

		Bundle bundle = new Bundle();
		bundle.putLong("com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsFragment.SurveyContextIdParam", surveyContextId);

		intent.putExtras(bundle);

		return intent;
	}

	@Override
	public void onCreateSupportNavigateUpTaskStack(TaskStackBuilder taskStack) {
		super.onCreateSupportNavigateUpTaskStack(taskStack);
	}

	@Override
	public void onPermissionItemClick(RewardSettings rewardSettings) {
		// Enabled items do nothing. The score selects the permission and is also passed as the
		// request code; scores 1, 3 and 4 all request storage, and any score outside 0 to 4 sets
		// result 789 and finishes.
		if (!rewardSettings.isEnabled()) {
			switch (rewardSettings.getScore()) {
				case 0:
					PermissionUtils.requestLocation(this, rewardSettings.getScore());
					break;
				case 1:
					PermissionUtils.requestStorage(this, rewardSettings.getScore());
					break;
				case 2:
					PermissionUtils.requestCamera(this, rewardSettings.getScore());
					break;
				case 3:
					PermissionUtils.requestStorage(this, rewardSettings.getScore());
					break;
				case 4:
					PermissionUtils.requestStorage(this, rewardSettings.getScore());
					break;
				default:
					setResult(789);
					finish();
					break;
			}
		}
	}

	@Override
	public void showPermissions(List<RewardSettings> rewardSettings) {
		PermissionsAdapter adapter = new PermissionsAdapter(rewardSettings, this, this);

		// Passing true removes and recycles the views of the previous adapter instead of keeping
		// them for reuse.
		recyclerView.swapAdapter(adapter, true);
	}

	@Override
	public void onPermissionDialogDismissed() {
		presenter.loadState(surveyContextId);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_requestsurveypermissions);

		// Injection fills presenter and ButterKnife binds recyclerView; both must happen before
		// the list setup below uses them.
		RequestSurveyPermissionsComponent.builder()
			.appComponent(PelviRiaApplication.getAppComponent())
			.requestSurveyPermissionsModule(new RequestSurveyPermissionsModule(this))
			.build().inject(this);

		ButterKnife.bind(this);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		// An empty adapter is shown until showPermissions swaps in the loaded list.
		recyclerView.setAdapter(new PermissionsAdapter(new ArrayList<RewardSettings>(), this, this));

		Intent intent = getIntent();
		// Without extras surveyContextId stays 0.
		if (intent != null && intent.getExtras() != null) {
			surveyContextId = intent.getExtras()
				.getLong("com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsFragment.SurveyContextIdParam");
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		presenter.detach();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// The grant results are not read here; the presenter reloads the permission state for the
		// survey instead.
		presenter.loadPermissions(surveyContextId);
	}

	@Override
	public void onResume() {
		super.onResume();

		// release is called before each new load.
		presenter.release();
		presenter.loadPermissions(surveyContextId);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putLong("com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsFragment.SurveyContextIdParam", surveyContextId);
	}

	@Override
	public void showLocationState(Boolean granted) {
		// Example: if granted is true the caller receives RESULT_OK; if false the activity stays
		// open and shows a snackbar on coordinatorLayout.
		if (granted) {
			setResult(Activity.RESULT_OK);
			finish();
		} else {
			Snackbar.make(findViewById(R.id.coordinatorLayout), "Forneça todas as permissões para continuar", Snackbar.LENGTH_LONG).show();
		}
	}
}
