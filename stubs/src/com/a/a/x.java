// Thin name for a served library: the JSON library's syntax error (Gson's JsonSyntaxException).
package com.a.a;

import com.google.gson.JsonParseException;

public class x extends JsonParseException {
    public x(Throwable cause) {
        super(cause);
    }
}
