/*
 * Sets the MIME types an editor declares it accepts as content.
 */
package app.vpn.service;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoCompat {

    public static void setContentMimeTypes(EditorInfo editorInfo, String[] arr) {
        editorInfo.contentMimeTypes = arr;
    }

}
