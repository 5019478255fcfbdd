/*
 * Stand-in for the commonlibs JSON helper (outside code that no registry serves): Gson text of an
 * object. A Gson tree is written as it is; a Throwable as {"type":..,"message":..}, as its cause
 * chain would loop.
 */
package com.johnson.commonlibs.common_utils.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JSONUtils {
    private static final Gson GSON = new Gson();

    public static String toJSON(Object object) {
        if (object instanceof JsonElement) {
            return object.toString();
        }
        if (object instanceof Throwable) {
            Throwable t = (Throwable) object;
            JsonObject json = new JsonObject();
            json.addProperty("type", t.getClass().getName());
            json.addProperty("message", t.getMessage());
            return json.toString();
        }
        return GSON.toJson(object);
    }
}
