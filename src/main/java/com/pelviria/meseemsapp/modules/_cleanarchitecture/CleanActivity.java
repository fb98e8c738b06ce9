/*
 * Base activity that builds its presenter in onCreate, before the platform onCreate runs, from
 * either the saved state or the intent extras. For a view intent that carries data, it first
 * copies the "hello" query parameter into an extra, so createPresenter finds it among the extras.
 */
package com.pelviria.meseemsapp.modules._cleanarchitecture;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

abstract public class CleanActivity<Presenter_T extends CleanPresenter> extends AppCompatActivity {
    private CleanPresenter mPresenter;


    @Override
    public void onCreate(Bundle saveInstanceBundle) {
        if (saveInstanceBundle != null) {
            // After recreation only the saved bundle feeds the presenter; intent data is not read
            // again.
            mPresenter = createPresenter(saveInstanceBundle);
        } else {
            String action = getIntent().getAction();

            if (action != null &&
                    (action.equals(Intent.ACTION_VIEW) || action.equals(Intent.CATEGORY_BROWSABLE)) &&
                    getIntent().getData() != null
            ) {
                Uri data = getIntent().getData();

                // Logging only; the path segments and the hierarchy check do not affect the
                // result.
                Log.d("INTENT", data.toString());
                for (String item: data.getPathSegments()) {
                    Log.d("INTENT", item);
                }

                Log.d("INTENT", data.isHierarchical() + "");


                // Null when the URI lacks "hello"; the extra is then stored as null.
                String surveyContextId = data.getQueryParameter("hello");
                getIntent().putExtra(
                        "com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsFragment.SurveyContextIdParam",
                        surveyContextId
                );
            }

            mPresenter = createPresenter(getIntent().getExtras());
        }

        super.onCreate(saveInstanceBundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference; getPresenter returns null afterwards, as nothing here recreates it.
        mPresenter = null;
    }

    protected abstract Presenter_T createPresenter(Bundle createBundle);

    protected Presenter_T getPresenter() {
        return (Presenter_T) mPresenter;
    }
}
