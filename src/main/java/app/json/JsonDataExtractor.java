/*
 * Unwraps a JSON response body to its "data" member when one is present, and otherwise returns the
 * whole object re-serialized.
 */
package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.network.ResponseConverter;

public final class JsonDataExtractor implements ResponseConverter {

    @Override
    public String convert(String json) {
        JsonElement parsed = JsonParser.parseString(json);
        // Throws IllegalStateException if the top-level value is an array or a primitive.
        JsonObject jObject = parsed.getAsJsonObject();
        boolean hasData = jObject.has("data");
        return hasData ? jObject.get("data").toString() : jObject.toString();
    }

}
