package com.pelviria.library.storage.files;

import android.content.Context;

import java.io.InputStream;

/**
 * Reads the app's raw resources (res/raw) by their resource id.
 */
public class InputStreamProviderImpl implements InputStreamProvider {

    private final Context context;

    public InputStreamProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public InputStream getInputStream(int resourceId) {
        return context.getResources().openRawResource(resourceId);
    }
}
