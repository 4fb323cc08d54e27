package b.d.a.a;

import org.json.JSONObject;

/**
 * Stand-in for the callback interface of the charge service's purchase SDK (an outside library
 * that no registry serves): a(error message) when a purchase fails, b(result) with the charge
 * service's answer (status, refId, date, products) when it went through.
 */
public interface b_2 {
    void a(String error);

    void b(JSONObject result);
}
