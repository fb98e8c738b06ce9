/*
 * Opens one named file from the app's packaged assets, wraps the stream in a c_2 and passes that
 * to i_2.f when b runs. An asset that cannot be opened stops the run with an IllegalStateException
 * naming it.
 */
package app.assets;

import android.content.Context;

import eo.c_2;
import eo.h_2;
import eo.i_2;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamTask extends h_2 {
    public final Context context;
    public final String assetName;

    public AssetStreamTask(Context context, String assetName) {
        this.context = context;
        this.assetName = assetName;
    }

    @Override
    public void b() {
        InputStream stream = null;
        c_2 assetSource;
        try {
            stream = context.getAssets().open(assetName);
            assetSource = new c_2(stream);
        } catch (IOException cause) {
            throw new IllegalStateException(assetName + " missing from assets", cause);
        } finally {
            // The stream is closed on every path before assetSource reaches i_2.f, and an error
            // while closing is ignored.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }

        i_2.f(assetSource);
    }
}
