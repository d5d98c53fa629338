package app.proto.value;

import com.google.gson.Gson;

import java.util.Map;

/**
 * The API's codec: the request parameters travel as one JSON value, replies are JSON.
 */
public final class ApiHelper {
    public static String buildQuery(Map<String, String> params) {
        return new Gson().toJson(params);
    }

    public static String encodeParams(Map<String, String> params) {
        return buildQuery(params);
    }

    public static Object fromJson(Class type, String json) {
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
