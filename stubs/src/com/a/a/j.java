// Thin name for a served library: the JSON library's main object (Gson).
package com.a.a;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class j {
    private final Gson gson = new Gson();

    public <T> T a(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            throw new x(e);
        }
    }
}
