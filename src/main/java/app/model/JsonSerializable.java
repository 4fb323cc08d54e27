/*
 * Base class whose toJson serializes the runtime subclass's fields with a default Gson.
 */
package app.model;

import com.google.gson.GsonBuilder;

public class JsonSerializable {
    public String toJson() {
        return new GsonBuilder().create().toJson(this);
    }
}
