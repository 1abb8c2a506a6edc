/*
 * Wraps one lazily created Gson for converting objects to and from JSON, and reads a single
 * top-level key from a JSON object string as a typed value. Each getX helper returns its empty
 * default ("", 0 or false) when the input is empty, fails to parse, lacks the key or holds JSON
 * null, and otherwise converts the element. getJsonByKey does the parse and lookup for all of
 * them.
 */
package com.zalneto.android.core.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class GsonUtil {

    private static Gson gson;

    /**
     * Created on first use and then reused by every from and to call.
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static <V> V from(String json, Class<V> clazz) {
        return getGson().fromJson(json, clazz);
    }

    public static <V> V from(String json, Type type) {
        return getGson().fromJson(json, type);
    }

    public static <V> V from(String json, TypeToken<V> typeToken) {
        // A plain Class loses generic arguments, so elements of a List would come back as maps;
        // the TypeToken's Type keeps them.
        return getGson().fromJson(json, typeToken.getType());
    }

    public static <V> String to(ArrayList<V> list) {
        return getGson().toJson(list);
    }

    public static <V> String to(V obj) {
        return getGson().toJson(obj);
    }

    public static String getString(String jsonobject, String keyword) {
        if (TextUtils.isEmpty(jsonobject)) return "";
        JsonElement jsonElement = getJsonByKey(jsonobject, keyword);
        // JsonNull prints as "null", so a key present with a null value also yields "".
        if (jsonElement == null || "null".equals(jsonElement.toString()) || TextUtils.isEmpty(jsonElement.toString())) {
            return "";
        } else {
            try {
                // getAsString works for primitives; for an object it throws, and the catch returns
                // the element's JSON text instead, e.g. {"a":{"b":1}} with key a gives {"b":1}.
                return jsonElement.getAsString();
            } catch (Exception e) {
                return jsonElement.toString();
            }
        }
    }

    public static int getInt(String jsonobject, String keyword) {
        if (TextUtils.isEmpty(jsonobject)) return 0;
        JsonElement jsonElement = getJsonByKey(jsonobject, keyword);
        // Unlike getString there is no catch: a numeric string such as "12" converts to 12, but
        // "abc" or an object throws to the caller, and the same holds for getLong and getDouble.
        return jsonElement == null || "null".equals(jsonElement.toString()) || TextUtils.isEmpty(jsonElement.toString())
                ? 0
                : jsonElement.getAsInt();
    }

    public static long getLong(String jsonobject, String keyword) {
        if (TextUtils.isEmpty(jsonobject)) return 0;
        JsonElement jsonElement = getJsonByKey(jsonobject, keyword);
        return jsonElement == null || "null".equals(jsonElement.toString()) || TextUtils.isEmpty(jsonElement.toString())
                ? 0
                : jsonElement.getAsLong();
    }

    public static double getDouble(String jsonobject, String keyword) {
        if (TextUtils.isEmpty(jsonobject)) return 0;
        JsonElement jsonElement = getJsonByKey(jsonobject, keyword);
        return jsonElement == null || "null".equals(jsonElement.toString()) || TextUtils.isEmpty(jsonElement.toString())
                ? 0
                : jsonElement.getAsDouble();
    }

    public static boolean getBoolean(String jsonobject, String keyword) {
        if (TextUtils.isEmpty(jsonobject)) return false;
        JsonElement jsonElement = getJsonByKey(jsonobject, keyword);
        // A boolean value reads as is, a string "true" reads as true, and any other primitive such
        // as 1 reads as false.
        return jsonElement == null || "null".equals(jsonElement.toString()) || TextUtils.isEmpty(jsonElement.toString())
                ? false
                : jsonElement.getAsBoolean();
    }

    /**
     * Parses the whole string on every call, so reading several keys from one payload parses it
     * once per key.
     */
    private static JsonElement getJsonByKey(String jsonObj, String key) {
        JsonParser jsonParser = new JsonParser();
        JsonElement el = null;
        try {
            el = jsonParser.parse(jsonObj);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
        // A top-level array or primitive makes getAsJsonObject throw IllegalStateException, which
        // is not caught; get returns null for a missing key.
        JsonObject jsonObject = el.getAsJsonObject();
        return jsonObject.get(key);
    }

}
