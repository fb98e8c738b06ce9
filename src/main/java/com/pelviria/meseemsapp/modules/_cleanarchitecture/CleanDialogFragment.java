/*
 * Base dialog fragment that creates its presenter from the fragment arguments and, on every
 * resume, sizes the dialog window to nearly fill the screen.
 */
package com.pelviria.meseemsapp.modules._cleanarchitecture;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

abstract public class CleanDialogFragment<Presenter_T extends CleanPresenter> extends DialogFragment {
    private CleanPresenter mPresenter;

    @Override
    public void onCreate(Bundle saveInstanceBundle) {
        mPresenter = createPresenter(getArguments());
        super.onCreate( saveInstanceBundle);
    }

    @Override
    public void onResume() {
        super.onResume();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // 48 dp and 16 dp are converted to pixels by multiplying by display density, so at density
        // 2.0 they become 96 and 32 px.
        int deviceHeight =  (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 48, displayMetrics
        );
        int deviceWidth =  (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics
        );

        // Example: a 1080 x 1920 screen at density 2.0 gives a 1048 x 1824 window, centred.
        int height = displayMetrics.heightPixels - deviceHeight;
        int width = displayMetrics.widthPixels - deviceWidth;

        Window window = getDialog().getWindow();
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);
    }

    protected abstract Presenter_T createPresenter(Bundle createBundle);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter gets its onDestroy call before the reference is dropped.
        mPresenter.onDestroy();
        mPresenter = null;
    }

    protected Presenter_T getPresenter() {
        // Recreated lazily when requested before onCreate or after onDestroy.
        if (mPresenter == null) {
            mPresenter = createPresenter(getArguments());
        }
        return (Presenter_T) mPresenter;
    }
}
