// Stand-in for Firebase Crashlytics' FileStore (the directory its files live in).
package app.crash.persistence;

import java.io.File;

public class FileStore {
    public File rootDir;
}
