// Stand-in for androidx.core FontProvider's ContentQueryWrapper (query a font provider, then close it).
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface Listener {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
