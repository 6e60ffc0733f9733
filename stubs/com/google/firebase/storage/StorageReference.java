/*
 * Stand-in for a Firebase Storage object reference (see FirebaseStorage): a download reads the
 * object's file from the local folder; the task fails when the object is not there.
 */
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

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

    /** Copies the object into destinationFile. */
    public Task<File> getFile(File destinationFile) {
        try {
            Files.copy(existingObject().toPath(), destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(destinationFile);
        } catch (IOException exception) {
            return Tasks.forException(exception);
        }
    }

    /** The whole object; fails when it is larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try {
            File file = existingObject();
            if (file.length() > maxDownloadSizeBytes) {
                throw new IOException("Object " + path + " is larger than " + maxDownloadSizeBytes + " bytes");
            }
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException exception) {
            return Tasks.forException(exception);
        }
    }

    private File existingObject() throws FileNotFoundException {
        if (object == null || !object.isFile()) {
            throw new FileNotFoundException("No object " + path + " (bucket folder: system property "
                    + FirebaseStorage.FOLDER_PROPERTY + ")");
        }
        return object;
    }
}
