/*
 * Stand-in for Firebase Storage's object reference (see FirebaseStorage): downloads copy the
 * object's file from the local folder, and the task fails when the object is not there.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File object;
    private final String path;

    StorageReference(File object, String path) {
        this.object = object;
        this.path = path;
    }

    /** Copies the object to destinationFile; a missing object leaves the file untouched. */
    public Task<File> getFile(File destinationFile) {
        TaskCompletionSource<File> source = new TaskCompletionSource<>();
        try {
            Files.copy(existingObject().toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Firebase Storage's getFile gives a FileDownloadTask that yields a TaskSnapshot; this
            // stub's task yields the destination file itself.
            source.setResult(destinationFile);
        } catch (IOException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Reads the whole object; fails when it is larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        TaskCompletionSource<byte[]> source = new TaskCompletionSource<>();
        try {
            File file = existingObject();
            if (file.length() > maxDownloadSizeBytes) {
                throw new IOException("Object " + path + " is larger than " + maxDownloadSizeBytes + " bytes");
            }
            source.setResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            source.setException(e);
        }
        return source.getTask();
    }

    private File existingObject() throws FileNotFoundException {
        if (object == null || !object.isFile()) {
            throw new FileNotFoundException("Object " + path + " does not exist (folder from system property "
                    + FirebaseStorage.FOLDER_PROPERTY + ")");
        }
        return object;
    }
}
