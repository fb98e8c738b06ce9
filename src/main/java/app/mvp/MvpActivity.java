/*
 * Base activity that creates its presenter in onCreate before calling the framework's onCreate,
 * and drops it in onDestroy. On recreation the saved bundle feeds createPresenter. On a fresh
 * start the intent extras feed it; when the intent action matches one of the two checked strings
 * and data is present, the URI is first logged and its hello query value copied into those extras.
 */
package app.mvp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import androidx.appcompat.app.AppCompatActivity;

public abstract class MvpActivity<Presenter_T extends Presenter> extends AppCompatActivity {
    private Presenter_T presenter;
    protected abstract Presenter_T createPresenter(Bundle bundle);

    public Presenter_T getPresenter() { return presenter; }

    @Override
    public void onCreate(Bundle bundle){
        if(bundle != null) {
            presenter = createPresenter(bundle);
        } else {
            String action = getIntent().getAction();
            if (action != null && (action.equals(Intent.ACTION_VIEW) || action.equals(Intent.CATEGORY_BROWSABLE)) && getIntent().getData() != null) {
                Uri data = getIntent().getData();
                Log.d("INTENT", data.toString());
                for (var segment : data.getPathSegments()) {
                    Log.d("INTENT", segment);
                }
                Log.d("INTENT", "" + data.isHierarchical());
                // A link passes the survey context id in its "hello" query parameter.
                getIntent().putExtra("com.pelviria.meseemsapp.modules.system.permissions.RequestSurveyPermissionsFragment.SurveyContextIdParam", data.getQueryParameter("hello"));
            }
            presenter = createPresenter(getIntent().getExtras());
        }
        // Runs after the presenter is set, so a getPresenter() call made during the framework's
        // onCreate already sees it.
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Only the reference is cleared here; this class makes no destroy() call on the presenter.
        presenter = null;
    }
}
