/*
 * Stand-in for Firebase Storage, which is not served here: a working replacement that keeps the
 * bucket's objects as files in a local folder. The system property "firebase.storage.dir" names
 * that folder; an object path is a path relative to it.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String FOLDER_PROPERTY = "firebase.storage.dir";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /**
     * Starts at 0 here, unlike Firebase Storage, whose default is ten minutes.
     */
    private long maxDownloadRetryTimeMillis;

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public long getMaxDownloadRetryTimeMillis() {
        return maxDownloadRetryTimeMillis;
    }

    /** Kept for callers; local copies are not retried. */
    public void setMaxDownloadRetryTimeMillis(long maxDownloadRetryTimeMillis) {
        this.maxDownloadRetryTimeMillis = maxDownloadRetryTimeMillis;
    }

    public StorageReference getReference(String path) {
        String folder = System.getProperty(FOLDER_PROPERTY);
        return new StorageReference(folder == null ? null : new File(folder, path), path);
    }
}
