package codec;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

import model.ResourcePath;
import net.ellazo.ApiService;
import retrofit2.Callback;

/**
 * The app's static helpers. The hidden strings stay hidden: the decode methods hand back what they are given.
 */
public final class Settings2 {
    public static String decodeText(String text) {
        return text;
    }

    public static String decode(String text) {
        return text;
    }

    public static String resolve(String text) {
        return text;
    }

    public static String resolveUrl(String text) {
        return text;
    }

    public static String decodeData(String text) {
        return text;
    }

    public static String getActivityKey(Object activity) {
        return activity.getClass().getSimpleName();
    }

    /** Posts the encoded parameters as one form field to the base URL; the reply body comes back as a String. */
    public static void postForm(String baseUrl, ApiService service, String encoded, Callback<String> callback) {
        HashMap<String, String> form = new HashMap<>();
        form.put("data", encoded);
        service.postFormString(baseUrl, form).enqueue(callback);
    }

    /** The child of root (root included) with the given id, or null. */
    public static View findView(View root, int id) {
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findView(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static ResourcePath decodePath(String path) {
        return null;
    }

    public static String encodePath(ResourcePath path) {
        return null;
    }

    public void onFailed(Throwable throwable) {
    }
}
