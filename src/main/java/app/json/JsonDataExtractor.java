package app.json;

import b.f.b.q_2;

import app.network.ResponseConverter;

import h.t.t_2;

import l.k.b.d_2;

/**
 * Returns the "data" member as JSON text when present, otherwise the whole parsed object
 * re-serialized.
 */
public final class JsonDataExtractor implements ResponseConverter {

    @Override
    public String convert(String json) {
        q_2 parsed = t_2.W0(json);
        d_2.b(parsed, "JsonParser.parseString(json ?: \"{}\")");
        b.f.b.t_2 jObject = parsed.b();
        boolean hasData = jObject.a.c("data") != null;
        String element = hasData ? jObject.e("data").toString() : jObject.toString();
        d_2.b(element, hasData ? "JsonParser.parseString(j\u2026ta\")\n        }.toString()" : "this.toString()");
        return element;
    }

}
