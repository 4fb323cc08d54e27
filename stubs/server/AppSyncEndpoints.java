package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The app-sync host: POST /app/sync-data/<package>/ (app.support.AppDataSyncer). Answers in the
 * protocol's encoding, which the app's own decrypt() reads: base64 of
 * (char c, digit n, n filler chars, base64(JSON) with every c written as '.').
 * A config or important message is sent only when it is newer than the version the app says it has.
 * POST /app/attachments/<package>/ (service.DownloadAttachmentsService) lists the app's attachments
 * as JSON (model.Attach): og.handler.js, served at GET /app/files/og.handler.js, the script that
 * activity.OnlinePaymentActivity injects into the payment page (ChargeEndpoints) and whose
 * passResultData() hands that page's result to the app's JsInterface.
 */
public class AppSyncEndpoints {
    public static final String HANDLER_SCRIPT = "function passResultData() {\n"
            + "    if (typeof result !== 'undefined') JsInterface.processOnlinePaymentResult(JSON.stringify(result));\n"
            + "}\n";

    /** What the sync host holds; tests may change it. */
    public static class State {
        public String status = "success";
        public JsonObject newestApp = new JsonObject();
        public JsonObject configValues = new JsonObject();
        public JsonObject importantMessage = new JsonObject();
        public JsonObject handlerAttach = new JsonObject();

        State() {
            handlerAttach.addProperty("title", "og.handler");
            handlerAttach.addProperty("fileName", "og.handler.js");
            handlerAttach.addProperty("downloadUrl", "http://appsync.example/app/files/og.handler.js");
            handlerAttach.addProperty("downloadAction", "save");
            handlerAttach.addProperty("targetDirInApp", "files");
            handlerAttach.addProperty("fileVersion", 1);
            handlerAttach.addProperty("codeVersion", 1);
            handlerAttach.addProperty("sizeKb", 1);

            newestApp.addProperty("title", "نت شارژ");
            newestApp.addProperty("versionCode", 3);
            newestApp.addProperty("versionName", "3.0");
            newestApp.addProperty("newsSeries", 1);
            JsonObject news = new JsonObject();
            news.addProperty("title", "بسته‌های جدید اینترنت");
            news.addProperty("content", "بسته‌های هفتگی و ماهانه جدید به فهرست اضافه شد.");
            newestApp.add("latestNews", news);

            configValues.addProperty("version", 1);
            configValues.addProperty("ussdPayIsActive", true);
            configValues.addProperty("mpgId", 1);

            importantMessage.addProperty("version", 1);
            importantMessage.addProperty("type", "standard");
            importantMessage.addProperty("title", "پیام مهم");
            importantMessage.addProperty("message", "سرویس خرید شارژ امشب از ساعت ۲ تا ۴ در دسترس نیست.");
            importantMessage.addProperty("action", "open-link");
            importantMessage.addProperty("actionUrl", "http://appsync.example/notice");
            importantMessage.addProperty("actionButtonTitle", "اطلاعات بیشتر");
            importantMessage.addProperty("bannerUrl", "");
            importantMessage.addProperty("minAppVersionCode", 0);
            importantMessage.addProperty("maxAppVersionCode", 1000000);
            importantMessage.addProperty("minSdkVersion", 0);
            importantMessage.addProperty("maxSdkVersion", 1000);
            importantMessage.addProperty("cancelable", true);
        }
    }

    public static void register(StandInServer server) {
        State state = server.keep(new State());
        server.route("POST", "/app/sync-data/*", request -> {
            JsonObject answer = new JsonObject();
            if (request.header("secret-key") == null) {
                answer.addProperty("status", "error");
                answer.addProperty("message", "secret-key missing");
                return StandInServer.text(200, encode(answer.toString()));
            }
            answer.addProperty("status", state.status);
            JsonObject app = state.newestApp.deepCopy();
            app.addProperty("packageName", request.path.split("/")[3]);
            answer.addProperty("appData", app.toString());
            if (state.configValues.get("version").getAsInt() > intHeader(request, "config-values-version")) {
                answer.addProperty("configValues", state.configValues.toString());
            }
            if (state.importantMessage.get("version").getAsInt() > intHeader(request, "important-message-version")) {
                answer.addProperty("importantMessage", state.importantMessage.toString());
            }
            return StandInServer.text(200, encode(answer.toString()));
        });
        server.route("POST", "/app/attachments/*", request -> {
            if (request.header("secret-key") == null) {
                return StandInServer.text(403, "secret-key missing");
            }
            JsonArray attachments = new JsonArray();
            attachments.add(state.handlerAttach);
            return StandInServer.json(200, attachments.toString());
        });
        server.route("GET", "/app/files/og.handler.js", request ->
                new StandInServer.Response(200, "application/javascript; charset=utf-8", HANDLER_SCRIPT));
    }

    static int intHeader(StandInServer.Request request, String name) {
        String value = request.header(name);
        return value == null ? 0 : Integer.parseInt(value);
    }

    static String encode(String json) {
        Base64.Encoder b64 = Base64.getEncoder();
        String inner = b64.encodeToString(json.getBytes(StandardCharsets.UTF_8));
        char c = inner.charAt(0);
        int n = json.length() % 10;
        String wrapped = c + String.valueOf(n) + inner.substring(0, n) + inner.replace(c, '.');
        return b64.encodeToString(wrapped.getBytes(StandardCharsets.UTF_8));
    }
}
