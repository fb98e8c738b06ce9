/*
 * Copies the source's bytes into a local file on the storage executor, 256 KiB at a time, and
 * posts a snapshot to the progress listeners on the main thread after each chunk. On success the
 * task completes with a snapshot whose transferred and total counts both equal the bytes written;
 * on failure it completes with the exception. Unlike Firebase, nothing goes over the network, and
 * there is no pause, resume, cancel or getSnapshot, so canceled listeners never fire.
 */
package com.google.firebase.storage;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Storage's UploadTask: copies the content into the object's file on a
 * background thread, in chunks, telling the progress listeners (on the main thread) after each
 * one, then succeeds with the last snapshot, or fails with the error. The file appears only once
 * complete.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    /**
     * The state of an upload: bytes written so far and the size of the content (-1 while unknown).
     */
    public class TaskSnapshot {

        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    /**
     * Opens the content to upload.
     */
    interface Source {
        InputStream open() throws Exception;
    }

    private static final int CHUNK = 256 * 1024;

    private final TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = completion.getTask();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
    private TaskSnapshot lastProgress;

    private UploadTask() {
    }

    static UploadTask start(FirebaseStorage storage, final File target, final long size, final Source source) {
        final UploadTask upload = new UploadTask();
        storage.executor().execute(new Runnable() {
            @Override
            public void run() {
                upload.copy(target, size, source);
            }
        });
        return upload;
    }

    private void copy(File target, long size, Source source) {
        File partial = new File(target.getPath() + ".part");
        try {
            File folder = target.getParentFile();
            if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Can't create " + folder);
            }
            long written = 0;
            try (InputStream in = source.open(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[CHUNK];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    progress(new TaskSnapshot(written, size));
                }
            }
            // The bytes go first to a .part file that is renamed into place, so the target appears
            // only after a full copy; on any failure the catch deletes the partial file.
            if (!partial.renameTo(target)) {
                throw new IOException("Can't write " + target);
            }
            completion.setResult(new TaskSnapshot(written, written));
        } catch (Exception e) {
            partial.delete();
            completion.setException(e);
        }
    }

    private void progress(final TaskSnapshot snapshot) {
        final List<OnProgressListener<? super TaskSnapshot>> listeners;
        synchronized (this) {
            lastProgress = snapshot;
            listeners = new ArrayList<>(progressListeners);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnProgressListener<? super TaskSnapshot> listener : listeners) {
                    listener.onProgress(snapshot);
                }
            }
        });
    }

    /**
     * Adds a progress listener; if the upload has already made progress it hears the latest
     * state at once.
     */
    public UploadTask addOnProgressListener(final OnProgressListener<? super TaskSnapshot> listener) {
        final TaskSnapshot current;
        synchronized (this) {
            progressListeners.add(listener);
            current = lastProgress;
        }
        if (current != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(current);
                }
            });
        }
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(Activity activity, OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnCompleteListener(Executor executor, OnCompleteListener<TaskSnapshot> listener) {
        task.addOnCompleteListener(executor, listener);
        return this;
    }

    @Override
    public UploadTask addOnCanceledListener(OnCanceledListener listener) {
        task.addOnCanceledListener(listener);
        return this;
    }

    @Override
    public UploadTask addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        task.addOnCanceledListener(activity, listener);
        return this;
    }

    @Override
    public UploadTask addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        task.addOnCanceledListener(executor, listener);
        return this;
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public TaskSnapshot getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }
}
