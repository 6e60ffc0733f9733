/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which no registry here serves:
 * only the members the app calls. The bucket is a local folder named by the system property
 * "firebase.storage.dir"; an object's path is relative to it. Without the property the bucket is empty.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    public static final String FOLDER_PROPERTY = "firebase.storage.dir";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private long maxDownloadRetryTimeMillis;

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public long getMaxDownloadRetryTimeMillis() {
        return maxDownloadRetryTimeMillis;
    }

    /** Kept for the callers: a local read is not retried. */
    public void setMaxDownloadRetryTimeMillis(long maxDownloadRetryTimeMillis) {
        this.maxDownloadRetryTimeMillis = maxDownloadRetryTimeMillis;
    }

    public StorageReference getReference(String path) {
        String folder = System.getProperty(FOLDER_PROPERTY);
        return new StorageReference(folder == null ? null : new File(folder, path), path);
    }
}
