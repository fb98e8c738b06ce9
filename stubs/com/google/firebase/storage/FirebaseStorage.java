package com.google.firebase.storage;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Storage's FirebaseStorage (Firebase Storage is not served here). The
 * bucket is the app's own files folder: an object at path "a/b.mp4" is the file
 * files/a/b.mp4, uploads are written there on a background thread and their download URL is
 * that file's file: Uri. One instance per FirebaseApp, which must have been initialized.
 */
public class FirebaseStorage {

    private static final Map<FirebaseApp, FirebaseStorage> INSTANCES = new WeakHashMap<>();

    private final Context context;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private FirebaseStorage(Context context) {
        this.context = context;
    }

    public static FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (INSTANCES) {
            FirebaseStorage storage = INSTANCES.get(app);
            if (storage == null) {
                storage = new FirebaseStorage(app.getApplicationContext());
                INSTANCES.put(app, storage);
            }
            return storage;
        }
    }

    /**
     * How long a failing upload is retried. Writing a local file fails for good or not at all,
     * so there is nothing to retry.
     */
    public void setMaxUploadRetryTimeMillis(long maxUploadRetryTimeMillis) {
    }

    /**
     * The reference to the root of the bucket.
     */
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    Context context() {
        return context;
    }

    File fileAt(String path) {
        return new File(context.getFilesDir(), path);
    }

    ExecutorService executor() {
        return executor;
    }
}
