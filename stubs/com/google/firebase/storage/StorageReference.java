package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Stand-in for Firebase Storage's StorageReference: a path in the bucket of a
 * {@link FirebaseStorage}, i.e. a file under the app's files folder.
 */
public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /**
     * The reference at pathString below this one; slashes at either end and doubled slashes
     * are dropped, so child("/a//b/") is "a/b".
     */
    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (joined.length() > 0) {
                    joined.append('/');
                }
                joined.append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    /**
     * Uploads the content at uri (a file: or content: Uri) to this path.
     */
    public UploadTask putFile(final Uri uri) {
        final Context context = storage.context();
        long size = -1;
        if ("file".equals(uri.getScheme())) {
            size = new File(uri.getPath()).length();
        }
        return UploadTask.start(storage, storage.fileAt(path), size, new UploadTask.Source() {
            @Override
            public InputStream open() throws Exception {
                InputStream in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new FileNotFoundException(uri.toString());
                }
                return in;
            }
        });
    }

    /**
     * Uploads the bytes to this path.
     */
    public UploadTask putBytes(final byte[] bytes) {
        return UploadTask.start(storage, storage.fileAt(path), bytes.length, new UploadTask.Source() {
            @Override
            public InputStream open() {
                return new ByteArrayInputStream(bytes);
            }
        });
    }

    /**
     * The file: Uri of the uploaded object; fails when nothing was uploaded to this path.
     */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        File file = storage.fileAt(path);
        if (file.isFile()) {
            source.setResult(Uri.fromFile(file));
        } else {
            source.setException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return source.getTask();
    }
}
