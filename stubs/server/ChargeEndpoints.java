package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the charge service's purchase requests and its web payment page:
 * POST /services/v3/EasyCharge/topup, /internetRecharge, /bill and /BuyProduct (pin charges "CC-OP-AMOUNT",
 * gift cards by their catalog id) check the fields the app sends and keep an order; the answer holds the payment page's URL on this
 * server (paymentInfo as a JSON string for the app's web flow, scriptVersion "Android"; as an
 * object with the gateway authority and an orderHash for the purchase SDK). GET /pay/{order} is
 * the payment page; POST /pay/{order} with action=pay (or cancel) ends it: the end page keeps the
 * result JSON that PaymentResultPage reads in its variable result, which the app's injected
 * og.handler.js (AppSyncEndpoints) hands to the app's JavaScript interface (JsInterface).
 */
public class ChargeEndpoints {
    public static final String PATH = "/services/v3/EasyCharge/";

    public static class Order {
        public String id;
        public String orderHash;
        public String authority;
        public String type;
        public String name;
        public int price;
        public String cellphone;
        public JsonElement details;
        /** null while open, then "SUCCESS" or "ERROR" */
        public String status;
        public String refId;
        public String date;

        /** the product as a result describes it */
        JsonObject products() {
            JsonObject products = new JsonObject();
            products.addProperty("type", type);
            products.addProperty("name", name);
            products.addProperty("price", String.valueOf(price));
            products.add("details", details);
            return products;
        }
    }

    /** The orders taken, by id; tests and other stand-ins read them. */
    public static class Orders {
        public final Map<String, Order> byId = new LinkedHashMap<>();
        final StandInServer server;

        Orders(StandInServer server) {
            this.server = server;
        }

        public synchronized Order byAuthority(String authority) {
            for (Order order : byId.values()) {
                if (order.authority.equals(authority)) {
                    return order;
                }
            }
            return null;
        }

        synchronized Order add(Order order) {
            order.id = String.valueOf(100000 + byId.size() + 1);
            order.orderHash = UUID.randomUUID().toString().replace("-", "");
            order.authority = server.get(GatewayEndpoints.State.class).newAuthority();
            byId.put(order.id, order);
            return order;
        }
    }

    static final String[][] PREFIXES = {
            {"MCI", "910 911 912 913 914 915 916 917 918 919 990 991 992 993 994"},
            {"MTN", "930 933 935 936 937 938 939 900 901 902 903 904 905 940 941 942 943 944 945 946 947 948 949"},
            {"RTL", "920 921 922"}};
    static final Map<String, String> OPERATOR_NAMES = new LinkedHashMap<>();

    static {
        OPERATOR_NAMES.put("MCI", "همراه اول");
        OPERATOR_NAMES.put("MTN", "ایرانسل");
        OPERATOR_NAMES.put("RTL", "رایتل");
    }

    public static void register(StandInServer server) {
        Orders orders = server.keep(new Orders(server));

        server.route("POST", PATH + "topup", request -> {
            Map<String, String> f = request.form;
            String error = checkCommon(f, true);
            String type = f.getOrDefault("type", "");
            boolean amazing = type.endsWith("!");
            String operator = amazing ? type.substring(0, type.length() - 1) : type;
            if (error == null && (!OPERATOR_NAMES.containsKey(operator) || amazing && operator.equals("MCI"))) {
                error = "نوع شارژ معتبر نیست.";
            }
            int amount = number(f.get("amount"));
            if (error == null && (amount < 1000 || amount > 100000)) {
                error = "مبلغ شارژ باید بین 1000 تا 100,000 تومان باشد.";
            }
            if (error == null && !"True".equals(f.get("isTarabord")) && !operator.equals(operatorOf(f.get("cellphone")))) {
                error = "شماره موبایل متعلق به اپراتور " + OPERATOR_NAMES.get(operator) + " نیست.";
            }
            if (error != null) {
                return error(error);
            }
            Order order = new Order();
            order.type = "TopUp-" + type;
            order.name = "شارژ مستقیم " + (amazing ? "شگفت انگیز " : "") + OPERATOR_NAMES.get(operator);
            order.price = amount;
            order.cellphone = f.get("cellphone");
            JsonObject details = new JsonObject();
            details.addProperty("cellphone", order.cellphone);
            order.details = details;
            return placed(server, request, orders.add(order));
        });

        // a bill, as the biller checks it: the mod-11 check digits of the ids, the amount from the payment id
        server.route("POST", PATH + "bill", request -> {
            Map<String, String> f = request.form;
            String error = checkCommon(f, false);
            String billId = f.getOrDefault("billId", "").replaceFirst("^0+", "");
            String paymentId = f.getOrDefault("paymentId", "").replaceFirst("^0+", "");
            int type = billId.length() < 6 ? 0 : billId.charAt(billId.length() - 2) - '0';
            if (error == null && (!billId.matches("\\d{6,13}") || !checkDigitOk(billId) || type == 0 || type == 7)) {
                error = "شناسه قبض معتبر نیست.";
            }
            if (error == null && (!paymentId.matches("\\d{6,13}") || !checkDigitOk(paymentId.substring(0, paymentId.length() - 1))
                    || !checkDigitOk(billId + paymentId))) {
                error = "شناسه پرداخت معتبر نیست.";
            }
            if (error != null) {
                return error(error);
            }
            String billType = new String[]{"", "آب", "برق", "گاز", "تلفن", "موبایل", "عوارض شهرداری", "", "مالیات", "جریمه رانندگی"}[type];
            Order order = new Order();
            order.type = "Bill-" + type;
            order.name = "قبض " + billType;
            // the payment id starts with the amount in thousands of rials
            order.price = Integer.parseInt(paymentId.substring(0, paymentId.length() - 5)) * 100;
            order.cellphone = f.get("cellphone");
            JsonObject details = new JsonObject();
            details.addProperty("billType", billType);
            details.addProperty("billId", billId);
            details.addProperty("paymentId", paymentId);
            order.details = details;
            return placed(server, request, orders.add(order));
        });

        server.route("POST", PATH + "internetRecharge", request -> {
            Map<String, String> f = request.form;
            String error = checkCommon(f, true);
            JsonObject pack = error == null ? findPack(server, f.getOrDefault("packageId", "")) : null;
            if (error == null && pack == null) {
                error = "بسته مورد نظر موجود نمی\u200cباشد.";
            }
            if (error != null) {
                return error(error);
            }
            Order order = new Order();
            order.type = "IN-" + pack.get("packId").getAsString();
            order.name = pack.get("name").getAsString();
            order.price = number(pack.get("price").getAsString());
            order.cellphone = f.get("cellphone");
            JsonObject details = new JsonObject();
            details.addProperty("cellphone", order.cellphone);
            order.details = details;
            return placed(server, request, orders.add(order));
        });

        server.route("POST", PATH + "BuyProduct", request -> {
            Map<String, String> f = request.form;
            String error = checkCommon(f, false);
            String productId = f.getOrDefault("productId", "");
            String[] charge = productId.split("-");
            JsonObject giftCard = error == null ? findGiftCard(server, productId) : null;
            boolean pin = charge.length == 3 && charge[0].equals("CC") && OPERATOR_NAMES.containsKey(charge[1]) && number(charge[2]) >= 1000;
            if (error == null && !pin && giftCard == null) {
                error = "محصول مورد نظر موجود نمی\u200cباشد.";
            }
            if (error != null) {
                return error(error);
            }
            Order order = new Order();
            JsonObject code = new JsonObject();
            code.addProperty("pin", StandInServer.digits(16));
            if (pin) {
                order.type = productId;
                order.price = number(charge[2]);
                order.name = "کد شارژ " + OPERATOR_NAMES.get(charge[1]) + " " + order.price + " تومان";
            } else {
                order.type = "GC-" + productId;
                order.price = number(giftCard.get("price").getAsString());
                order.name = "گیفت کارت " + giftCard.get("type").getAsString() + " " + productId.replaceAll("\\D", "") + " دلاری";
                code.addProperty("serial", StandInServer.digits(10));
            }
            order.cellphone = f.get("cellphone");
            JsonArray details = new JsonArray();
            details.add(code);
            order.details = details;
            return placed(server, request, orders.add(order));
        });

        server.route("GET", "/pay/*", request -> {
            Order order = orders.byId.get(request.path.substring("/pay/".length()));
            if (order == null) {
                return page(404, "<p>سفارش یافت نشد</p>");
            }
            return page(200, "<h3>" + order.name + "</h3><p>مبلغ: " + order.price + " تومان</p>"
                    + "<form method=\"post\"><input name=\"pan\"/><button name=\"action\" value=\"pay\">پرداخت</button>"
                    + "<button name=\"action\" value=\"cancel\">انصراف</button></form>");
        });

        server.route("POST", "/pay/*", request -> {
            Order order = orders.byId.get(request.path.substring("/pay/".length()));
            if (order == null || order.status != null) {
                return page(404, "<p>سفارش یافت نشد</p>");
            }
            JsonObject result = new JsonObject();
            // The card number this page asks for is never read: pressing pay settles the order
            // whatever was typed, even nothing, whereas a real payment page charges the card
            // entered.
            if ("pay".equals(request.form.get("action"))) {
                order.status = "SUCCESS";
                order.refId = StandInServer.digits(12);
                order.date = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date());
                result.addProperty("status", order.status);
                result.addProperty("refId", order.refId);
                result.addProperty("date", order.date);
                result.add("products", order.products());
            } else {
                order.status = "ERROR";
                result.addProperty("status", order.status);
                result.addProperty("errorMessage", "پرداخت توسط کاربر لغو شد.");
            }
            return page(200, "<p>در حال بازگشت به برنامه...</p><script>var result = " + result + ";\n</script>");
        });
    }

    /** the fields every purchase sends; null when they are fine */
    static String checkCommon(Map<String, String> f, boolean needsTarabord) {
        if (!f.getOrDefault("cellphone", "").matches("09\\d{9}")) {
            return "شماره موبایل صحیح نیست.";
        }
        if (f.getOrDefault("webserviceId", "").isEmpty() || f.getOrDefault("scriptVersion", "").isEmpty() || !"json".equals(f.get("firstOutputType"))) {
            return "درخواست ناقص است.";
        }
        if (needsTarabord && !"True".equals(f.get("isTarabord")) && !"False".equals(f.get("isTarabord"))) {
            return "درخواست ناقص است.";
        }
        return null;
    }

    /** the last digit is the mod-11 check digit of the ones before it (weights 2..7 from the right; 0 for a remainder under 2) */
    static boolean checkDigitOk(String digits) {
        int sum = 0;
        for (int i = digits.length() - 2, weight = 2; i >= 0; i--, weight = weight < 7 ? weight + 1 : 2) {
            sum += (digits.charAt(i) - '0') * weight;
        }
        int rest = sum % 11;
        return digits.charAt(digits.length() - 1) - '0' == (rest < 2 ? 0 : 11 - rest);
    }

    static String operatorOf(String cellphone) {
        for (String[] op : PREFIXES) {
            if ((" " + op[1] + " ").contains(" " + cellphone.substring(1, 4) + " ")) {
                return op[0];
            }
        }
        return "";
    }

    static JsonObject findPack(StandInServer server, String packId) {
        for (Map.Entry<String, JsonElement> op : server.get(CatalogEndpoints.State.class).internetPacks().entrySet()) {
            for (Map.Entry<String, JsonElement> sim : op.getValue().getAsJsonObject().entrySet()) {
                for (Map.Entry<String, JsonElement> duration : sim.getValue().getAsJsonObject().entrySet()) {
                    for (JsonElement pack : duration.getValue().getAsJsonArray()) {
                        if (pack.getAsJsonObject().get("packId").getAsString().equals(packId)) {
                            return pack.getAsJsonObject();
                        }
                    }
                }
            }
        }
        return null;
    }

    /** the gift card of the catalog with that id, with its "type" (the catalog's key) added */
    static JsonObject findGiftCard(StandInServer server, String id) {
        JsonObject cards = server.get(CatalogEndpoints.State.class).catalog.getAsJsonObject("products").getAsJsonObject("giftCard");
        for (Map.Entry<String, JsonElement> type : cards.entrySet()) {
            for (JsonElement card : type.getValue().getAsJsonArray()) {
                if (card.getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonObject found = card.getAsJsonObject().deepCopy();
                    found.addProperty("type", type.getKey());
                    return found;
                }
            }
        }
        return null;
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    static StandInServer.Response error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Error");
        answer.addProperty("errorMessage", message);
        return StandInServer.json(200, answer.toString());
    }

    /** the order's payment page on this server, in the form the request asked for */
    static StandInServer.Response placed(StandInServer server, StandInServer.Request request, Order order) {
        JsonObject paymentInfo = new JsonObject();
        paymentInfo.addProperty("url", server.url() + "/pay/" + order.id);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Success");
        if (request.form.getOrDefault("scriptVersion", "").startsWith("purchaseLib")) {
            JsonObject gateway = new JsonObject();
            gateway.addProperty("authority", order.authority);
            paymentInfo.add("paymentGateway", gateway);
            answer.add("paymentInfo", paymentInfo);
            answer.addProperty("orderHash", order.orderHash);
        } else {
            answer.addProperty("paymentInfo", paymentInfo.toString());
        }
        return StandInServer.json(200, answer.toString());
    }

    static StandInServer.Response page(int status, String body) {
        return new StandInServer.Response(status, "text/html; charset=utf-8",
                "<!DOCTYPE html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>درگاه پرداخت</title></head><body>"
                        + body + "</body></html>");
    }
}
