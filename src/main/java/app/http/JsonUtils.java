/*
 * Wraps org.json getters so that lookups return defaults instead of throwing JSONException.
 * Objects, arrays and strings default to null, and numbers and booleans default to 0 or false. On
 * a failed read, the exception's stack trace is printed.
 */
package app.http;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Returns null both when the key is absent and when its value can't be read as an array.
     */
    public static JSONArray optJSONArray(JSONObject jsonObject, String name) {
        try {
            if (jsonObject.has(name)) {
                return jsonObject.getJSONArray(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the position is out of range or the element there isn't an object.
     */
    public static JSONObject getJSONObjectAt(JSONArray jsonArray, int position) {
        try {
            return jsonArray.getJSONObject(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * There is no has check here. A missing key or a non-numeric value gives 0.0, which looks the
     * same as a real zero to the caller.
     */
    public static double getDouble(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getDouble(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0.0d;
    }

    public static int getInt(JSONObject jsonObject, String key) {
        try {
            return jsonObject.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getJSONObject(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This is the only getter that accepts a null object. A missing key gives an empty string,
     * while null means either a null object or a failed read.
     */
    public static String getString(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return null;
        }
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getString(key);
            } else {
                return "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A missing key returns false. A present value that can't be read as a boolean also ends at
     * false, after the trace is printed.
     */
    public static boolean getBoolean(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.has(key)) {
                return jsonObject.getBoolean(key);
            } else {
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when the position is out of range or the element there isn't an array.
     */
    public static JSONArray getJSONArray(JSONArray jsonArray, int position) {
        try {
            return jsonArray.getJSONArray(position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
