package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the payment gateway behind the app's payment SDK (app/payment, app/mpg, app/repository):
 * - checkout of an authority (GET /pg/v4/checkout/{authority}.json): the charge service's orders
 *   (ChargeEndpoints) and the authorities issued here;
 * - card authorization (POST /pg/v4/checkout/payByCard.json, checks the app-fingerprint header) that
 *   opens a card-screen session, and the card screen's session (GET /mpg/token/{token}.json), saved
 *   cards (GET /pg/getCards/byAuthority.json), OTP (POST /mpg/otp.json) and pay (POST /mpg/pay.json:
 *   the bank's checks, PIN2 = the OTP sent, read back from the keypad's encryption);
 * - verification (POST /pg/v4/checkout/VerificationMpg.json), which settles the order;
 * - the charge service's answer for a settled order (POST /services/v3/EasyCharge/paymentResult);
 * - direct payment requests (WebGate), products' pay links and coupons;
 * - the gateway's web page for paying an authority in a browser (/pg/StartPay/{authority}), whose
 *   result the checkout's socket (GatewaySocket) pushes to the app.
 * Errors come as the gateway writes them: meta.error_message / meta.error_type, and data.message
 * with data.switch_code from the card screen's bank.
 */
public class GatewayEndpoints {
    /** the card screen's API, as its launch parameters name it */
    public static final String MPG = "https://next.gateway.example/mpg/";
    /** the keypad's encryption key (app/payment/keyboard/crypto/Encryptor as SafeKeyboardView calls it) */
    public static final String KEYPAD_KEY = "REPLACE_WITH_KEY";

    public static class Checkout {
        public String authority;
        public long amount;
        public String description;
        public String merchant;
        public String tracingKey;
        public String orderHash;
        /** null while open, then "OK" */
        public String status;
        public String refId;
        public String date;
    }

    public static class Session {
        public String token;
        public String reference;
        public String identifier;
        public String keyboardKey;
        public Checkout checkout;
        /** OTPs sent, by card number */
        public final Map<String, String> otps = new LinkedHashMap<>();
        public boolean paid;
    }

    /** What the gateway holds; tests read and change it. */
    public static class State {
        public final Map<String, Checkout> checkouts = new LinkedHashMap<>();
        public final Map<String, Session> sessions = new LinkedHashMap<>();
        /** the customer's saved cards: pan, pan_mask, expiration_month, expiration_year, bank */
        public final JsonArray cards = new JsonArray();
        /** the last OTP "sent" to a card holder */
        public String lastOtp;
        /** page timeout of the card screen, ms */
        public long timeout = 10 * 60 * 1000;
        /** products' pay links by id: description, merchant, price, required_fields */
        public final Map<String, JsonObject> payLinks = new LinkedHashMap<>();
        /** coupon code -> discount (toman) */
        public final Map<String, Long> coupons = new LinkedHashMap<>();
        final AtomicInteger next = new AtomicInteger(1000);

        State() {
            // Every authority that has a checkout gets these same two cards back, whereas the
            // gateway lists the paying customer's own saved cards.
            cards.add(card(withCheckDigit("603799751234567"), "05", "03", "بانک ملی", "melli"));
            cards.add(card(withCheckDigit("610433791234567"), "04", "11", "بانک ملت", "mellat"));
            JsonObject link = JsonParser.parseString("{\"description\":\"اشتراک یک ماهه\",\"price\":50000,"
                    + "\"merchant\":{\"name\":\"فروشگاه نمونه\",\"avatar\":\"//cdn.gateway.example/avatar/shop.png\"},"
                    + "\"required_fields\":{\"name\":{\"status\":\"required\",\"placeholder\":\"نام و نام خانوادگی\"},"
                    + "\"email\":{\"status\":\"optional\",\"placeholder\":\"ایمیل\"},"
                    + "\"mobile\":{\"status\":\"required\",\"placeholder\":\"شماره موبایل\"},"
                    + "\"description\":{\"status\":\"hidden\"}}}").getAsJsonObject();
            payLinks.put("sub-monthly", link);
            coupons.put("OFF10", 10000L);
        }

        JsonObject card(String pan, String year, String month, String bank, String icon) {
            JsonObject card = new JsonObject();
            card.addProperty("pan", pan);
            card.addProperty("pan_mask", pan.substring(0, 6) + "******" + pan.substring(12));
            card.addProperty("expiration_year", year);
            card.addProperty("expiration_month", month);
            JsonObject b = new JsonObject();
            b.addProperty("persian_name", bank);
            b.addProperty("icon", "https://cdn.gateway.example/banks/" + icon + ".png");
            card.add("bank", b);
            return card;
        }

        /** an authority as the gateway writes them: "A" and 35 digits (not under the state's lock: the charge service's orders take theirs here too) */
        public String newAuthority() {
            return String.format("A%035d", next.incrementAndGet());
        }

        /** the checkout of an authority: one issued here, or a charge-service order's */
        public synchronized Checkout checkout(StandInServer server, String authority) {
            Checkout checkout = checkouts.get(authority);
            ChargeEndpoints.Order order = server.get(ChargeEndpoints.Orders.class).byAuthority(authority);
            if (checkout == null && order != null) {
                checkout = new Checkout();
                checkout.authority = authority;
                checkout.amount = order.price;
                checkout.description = order.name;
                checkout.merchant = "شارژ و بسته اینترنت";
                checkout.orderHash = order.orderHash;
                checkouts.put(authority, checkout);
            }
            if (checkout != null && checkout.tracingKey == null) {
                checkout.tracingKey = StandInServer.digits(16);
            }
            return checkout;
        }

        public Checkout issue(long amount, String description, String merchant) {
            Checkout checkout = new Checkout();
            checkout.authority = newAuthority();
            checkout.amount = amount;
            checkout.description = description;
            checkout.merchant = merchant;
            checkouts.put(checkout.authority, checkout);
            return checkout;
        }
    }

    public static void register(StandInServer server) {
        State state = server.keep(new State());
        GatewaySocket socket;
        try {
            socket = server.keep(new GatewaySocket(server, key -> {
                for (Checkout c : state.checkouts.values()) {
                    if (key.equals(c.tracingKey) && c.status != null) {
                        return result(c, c.amount * 10).toString();
                    }
                }
                return null;
            }));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }

        server.route("GET", "/pg/StartPay/*", request -> {
            Checkout checkout = state.checkout(server, request.path.substring("/pg/StartPay/".length()));
            return checkout == null || checkout.status != null ? ChargeEndpoints.page(404, "<p>تراکنش یافت نشد</p>")
                    : ChargeEndpoints.page(200, "<h3>" + checkout.description + "</h3><p>مبلغ: " + checkout.amount
                    + " تومان</p><form method=\"post\"><button name=\"action\" value=\"pay\">پرداخت</button></form>");
        });

        server.route("POST", "/pg/StartPay/*", request -> {
            Checkout checkout = state.checkout(server, request.path.substring("/pg/StartPay/".length()));
            if (checkout == null || checkout.status != null || !"pay".equals(request.form.get("action"))) {
                return ChargeEndpoints.page(404, "<p>تراکنش یافت نشد</p>");
            }
            // This page takes no card at all: pressing pay settles the checkout at once, whereas
            // the gateway's browser page first collects and charges a card.
            settle(server, state, checkout);
            socket.push(checkout.tracingKey);
            return ChargeEndpoints.page(200, "<p>پرداخت انجام شد. به برنامه بازگردید.</p>");
        });

        server.route("GET", "/pg/v4/checkout/*", request -> {
            String authority = request.path.substring("/pg/v4/checkout/".length()).replace(".json", "");
            Checkout checkout = state.checkout(server, authority);
            if (checkout == null) {
                return metaError(404, "authority_not_found", "NotFound");
            }
            if (checkout.status != null) {
                return metaError(400, "transaction_paid", "TransactionInvalidSession");
            }
            JsonObject method = new JsonObject();
            method.addProperty("icon", "https://cdn.gateway.example/sdk/assets/images/shetab.png");
            method.addProperty("title", "کارت‌های عضو شتاب");
            method.addProperty("description", "پرداخت با همه کارت‌های بانکی");
            method.addProperty("status", "available");
            method.addProperty("provider", "shetab");
            JsonArray methods = new JsonArray();
            methods.add(method);
            JsonObject merchant = new JsonObject();
            merchant.addProperty("name", checkout.merchant);
            merchant.addProperty("avatar", "//cdn.gateway.example/avatar/merchant.png");
            merchant.addProperty("description", "");
            merchant.addProperty("title", checkout.merchant);
            merchant.addProperty("url", "https://merchant.example");
            JsonObject info = new JsonObject();
            info.addProperty("tracing_key", checkout.tracingKey);
            info.add("payment_methods", methods);
            info.addProperty("is_coupon_active", false);
            info.add("merchant_info", merchant);
            info.addProperty("remaining_time", 15 * 60);
            info.addProperty("amount", checkout.amount);
            info.addProperty("authority", checkout.authority);
            info.addProperty("description", checkout.description);
            info.addProperty("type", "authority");
            return data(200, info);
        });

        server.route("POST", "/pg/v4/checkout/payByCard.json", request -> {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            String authority = body.get("authority").getAsString();
            Checkout checkout = state.checkout(server, authority);
            if (checkout == null || checkout.status != null) {
                return metaError(404, "authority_not_found", "TransactionInvalidSession");
            }
            String expected = md5(authority + "-app.example-" + request.header("app-package"));
            if (!expected.equals(request.header("app-fingerprint"))) {
                return metaError(403, "invalid_fingerprint", "OauthAccessDenied");
            }
            Session session = new Session();
            session.token = StandInServer.digits(24);
            session.reference = StandInServer.digits(12);
            session.keyboardKey = StandInServer.digits(16);
            session.checkout = checkout;
            state.sessions.put(session.token, session);
            JsonObject gateway = new JsonObject();
            gateway.addProperty("endpoint", MPG);
            JsonObject params = new JsonObject();
            params.addProperty("token", session.token);
            // the card screen decodes the query value once more: sent URL-encoded
            params.addProperty("params", URLEncoder.encode(Base64.getEncoder().encodeToString(
                    gateway.toString().getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
            params.addProperty("otp", MPG + "otp.json");
            JsonObject info = new JsonObject();
            info.addProperty("endpoint", "zmpg://mpg.gateway.example/pay");
            info.addProperty("authority", authority);
            info.add("params", params);
            return data(200, info);
        });

        server.route("GET", "/mpg/token/*", request -> {
            Session session = state.sessions.get(request.path.substring("/mpg/token/".length()).replace(".json", ""));
            if (session == null || session.paid) {
                return bankError(404, "91", "جلسه پرداخت معتبر نیست.");
            }
            JsonObject merchant = new JsonObject();
            merchant.addProperty("name", session.checkout.merchant);
            JsonObject psp = new JsonObject();
            psp.addProperty("logo", "https://cdn.gateway.example/psp/logo.png");
            JsonObject view = new JsonObject();
            view.addProperty("reference", session.reference);
            view.add("merchant", merchant);
            view.addProperty("transaction_id", session.checkout.authority.replaceFirst("^A0*", ""));
            view.add("psp", psp);
            view.addProperty("amount", session.checkout.amount * 10);
            view.addProperty("timeout", state.timeout);
            view.addProperty("keyboard_key", session.keyboardKey);
            return StandInServer.json(200, view.toString());
        });

        server.route("GET", "/pg/getCards/byAuthority.json", request -> {
            // the client keeps a body's "data" member: the list goes one level deeper
            JsonObject inner = new JsonObject();
            inner.add("data", state.checkout(server, request.query.getOrDefault("authority", "")) == null
                    ? new JsonArray() : state.cards);
            return data(200, inner);
        });

        server.route("POST", "/mpg/otp.json", request -> {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            Session session = state.sessions.get(body.get("token").getAsString());
            String pan = body.get("pan").getAsString();
            JsonObject answer = new JsonObject();
            if (session == null || !luhn(pan)) {
                answer.addProperty("status", "0");
            } else {
                state.lastOtp = StandInServer.digits(6);
                session.otps.put(pan, state.lastOtp);
                answer.addProperty("status", "1");
            }
            return StandInServer.json(200, answer.toString());
        });

        server.route("POST", "/mpg/pay.json", request -> {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            Session session = null;
            for (Session s : state.sessions.values()) {
                if (s.reference.equals(body.get("reference").getAsString())) {
                    session = s;
                }
            }
            if (session == null || session.paid) {
                return bankError(400, "91", "جلسه پرداخت معتبر نیست.");
            }
            String pan = body.get("pan").getAsString();
            if (!luhn(pan)) {
                return bankError(400, "14", "شماره کارت نامعتبر است.");
            }
            int month = number(body.get("exp_month").getAsString());
            if (month < 1 || month > 12 || !body.get("exp_year").getAsString().matches("\\d{2}")) {
                return bankError(400, "33", "تاریخ انقضای کارت نامعتبر است.");
            }
            String cvv2 = decrypt(body.get("cvv2").getAsString(), session.keyboardKey);
            if (cvv2 == null || !cvv2.matches("\\d{3,4}")) {
                return bankError(400, "56", "CVV2 نامعتبر است.");
            }
            String pin = decrypt(body.get("pin").getAsString(), session.keyboardKey);
            if (pin == null || !pin.equals(session.otps.get(pan))) {
                return bankError(400, "55", "رمز دوم نادرست است.");
            }
            session.paid = true;
            session.identifier = StandInServer.digits(10);
            JsonObject answer = new JsonObject();
            answer.addProperty("identifier", session.identifier);
            answer.addProperty("token", session.token);
            answer.addProperty("amount", String.valueOf(session.checkout.amount * 10));
            return StandInServer.json(200, answer.toString());
        });

        server.route("POST", "/pg/v4/checkout/VerificationMpg.json", request -> {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            Session session = state.sessions.get(body.get("token").getAsString());
            if (session == null || !session.paid || !body.get("session_id").getAsString().equals(session.identifier)
                    || body.get("amount").getAsLong() != session.checkout.amount * 10) {
                return metaError(400, "verification_failed", "TransactionVerificationFailed");
            }
            Checkout checkout = session.checkout;
            if (checkout.status == null) {
                settle(server, state, checkout);
            }
            return data(200, result(checkout, session.checkout.amount * 10));
        });

        server.route("POST", ChargeEndpoints.PATH + "paymentResult", request -> {
            ChargeEndpoints.Order order = null;
            for (ChargeEndpoints.Order o : server.get(ChargeEndpoints.Orders.class).byId.values()) {
                if (o.orderHash.equals(request.form.get("orderHash"))) {
                    order = o;
                }
            }
            JsonObject answer = new JsonObject();
            if (order == null || !"SUCCESS".equals(order.status)) {
                answer.addProperty("status", "Error");
                answer.addProperty("errorMessage", order == null ? "سفارش یافت نشد." : "پرداخت این سفارش انجام نشده است.");
                return StandInServer.json(200, answer.toString());
            }
            answer.addProperty("status", "Success");
            answer.addProperty("refId", order.refId);
            answer.addProperty("date", order.date);
            answer.add("products", order.products());
            return StandInServer.json(200, answer.toString());
        });

        server.route("POST", "/pg/rest/WebGate/PaymentRequest.json", request -> {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            long amount = body.has("Amount") ? body.get("Amount").getAsLong() : 0;
            String merchantId = body.has("MerchantID") ? body.get("MerchantID").getAsString() : "";
            if (merchantId.length() != 36 || amount < 1000) {
                return metaError(400, "invalid_request", "ValidationError");
            }
            Checkout checkout = state.issue(amount,
                    body.has("Description") ? body.get("Description").getAsString() : "", "پذیرنده " + merchantId.substring(0, 8));
            JsonObject answer = new JsonObject();
            answer.addProperty("Status", 100);
            answer.addProperty("Authority", checkout.authority);
            return StandInServer.json(200, answer.toString());
        });

        server.route("GET", "/api/v4/payLink/*", request -> {
            JsonObject link = state.payLinks.get(request.path.substring("/api/v4/payLink/".length()).replace(".json", ""));
            return link == null ? metaError(404, "product_not_found", "NotFound") : data(200, link);
        });

        server.route("POST", "/api/v4/payLink/*", request -> {
            JsonObject link = state.payLinks.get(request.path.substring("/api/v4/payLink/".length()).replace(".json", ""));
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            if (link == null) {
                return metaError(404, "product_not_found", "NotFound");
            }
            JsonObject fields = link.getAsJsonObject("required_fields");
            for (String name : new String[]{"name", "email", "mobile", "description"}) {
                boolean required = fields.has(name) && "required".equals(fields.getAsJsonObject(name).get("status").getAsString());
                String value = body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
                if (required && value.isEmpty()) {
                    return metaError(400, "field_required", "ValidationError");
                }
            }
            long price = link.get("price").getAsLong();
            String coupon = body.has("coupon") && !body.get("coupon").isJsonNull() ? body.get("coupon").getAsString() : null;
            if (coupon != null && state.coupons.containsKey(coupon)) {
                price -= state.coupons.get(coupon);
            }
            Checkout checkout = state.issue(price, link.get("description").getAsString(),
                    link.getAsJsonObject("merchant").get("name").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("authority", checkout.authority);
            return StandInServer.json(200, answer.toString());
        });

        server.route("POST", "/pg/v4/checkout/CouponInquiry.json", request -> {
            JsonObject body = JsonParser.parseString(request.body).getAsJsonObject();
            Long discount = state.coupons.get(body.get("code").getAsString());
            if (discount == null || !state.payLinks.containsKey(body.get("product_id").getAsString())) {
                return metaError(404, "coupon_invalid", "NotFound");
            }
            JsonObject meta = new JsonObject();
            meta.addProperty("discount_amount", discount);
            JsonObject answer = new JsonObject();
            answer.add("meta", meta);
            return StandInServer.json(200, answer.toString());
        });
    }

    /** the checkout is paid: it and the charge service's order get the reference */
    static void settle(StandInServer server, State state, Checkout checkout) {
        checkout.status = "OK";
        checkout.refId = StandInServer.digits(12);
        checkout.date = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date());
        for (ChargeEndpoints.Order order : server.get(ChargeEndpoints.Orders.class).byId.values()) {
            if (order.authority.equals(checkout.authority)) {
                order.status = "SUCCESS";
                order.refId = checkout.refId;
                order.date = checkout.date;
            }
        }
    }

    static JsonObject result(Checkout checkout, long amount) {
        JsonObject result = new JsonObject();
        result.addProperty("amount", amount);
        result.addProperty("date", checkout.date);
        result.addProperty("description", checkout.description);
        result.addProperty("message", "پرداخت با موفقیت انجام شد.");
        result.addProperty("provider", "shetab");
        result.addProperty("redirect_url", "");
        result.addProperty("status", checkout.status);
        result.addProperty("ref_id", checkout.refId);
        return result;
    }

    static StandInServer.Response data(int status, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return StandInServer.json(status, answer.toString());
    }

    static StandInServer.Response metaError(int status, String message, String type) {
        JsonArray messages = new JsonArray();
        messages.add(message);
        JsonObject meta = new JsonObject();
        meta.add("error_message", messages);
        meta.addProperty("error_type", type);
        JsonObject answer = new JsonObject();
        answer.add("meta", meta);
        return StandInServer.json(status, answer.toString());
    }

    static StandInServer.Response bankError(int status, String switchCode, String message) {
        JsonObject data = new JsonObject();
        data.addProperty("switch_code", switchCode);
        data.addProperty("message", message);
        return data(status, data);
    }

    /** the 16-digit card number with the check digit that makes it pass the Luhn check */
    public static String withCheckDigit(String fifteen) {
        for (int d = 0; ; d++) {
            if (luhn(fifteen + d)) {
                return fifteen + d;
            }
        }
    }

    static boolean luhn(String pan) {
        if (!pan.matches("\\d{16}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 16; i++) {
            int d = pan.charAt(15 - i) - '0';
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        return sum % 10 == 0;
    }

    static String decrypt(String text, String keyboardKey) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEYPAD_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(keyboardKey.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
