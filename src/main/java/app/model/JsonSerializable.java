package app.model;

import b.f.b.l_2;

import l.k.b.d_2;

public class JsonSerializable {
    /**
     * Returns this object's JSON form, building a new serializer on every call.
     */
    public String toJson2() {
        String gson = new l_2().a().g(this);
        d_2.b(gson, "GsonBuilder()\n          \u2026            .toJson(this)");
        return gson;
    }
}
