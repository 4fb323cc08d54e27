/*
 * Register builds one State through server.keep, handing it the server's URL and the
 * AppSyncEndpoints state from server.get, which may be null, and every route then reads or appends
 * to that shared State. The State constructor seeds three news items and 25 sample apps, then
 * copies its own store entry's fields, except packageName, into the sync's newest app without
 * overwriting fields already there. addNews puts each item first in the list and raises
 * newsSeries; when a sync state exists, it also copies the new series number and the item into the
 * sync's newest app.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the news host (POST /app/get-news/<package>), the app-maker host (POST
 * /apps/get-app-list/ with page=N, app icons, screenshots and APK files under /apps/) and the
 * contact / feedback hosts (POST /contact). News, apps and received messages are kept in memory.
 * Images are 24-bit BMPs whose every byte is below 0x80, so they pass the server's text bodies
 * unchanged; an APK is sizeKb KB of filler bytes.
 */
public class InfoEndpoints {
    public static final int PAGE_SIZE = 10;
    public static final int MAX_MESSAGE_LENGTH = 1000;

    /** What the news, apps and contact hosts hold; tests may change it. */
    public static class State {
        public final List<JsonObject> news = new ArrayList<>();
        public int newsSeries;
        public final List<JsonObject> apps = new ArrayList<>();
        /** the form fields of every accepted contact / rating message */
        public final List<Map<String, String>> messages = new ArrayList<>();
        /** this app's own store entry, which the sync's newest app carries (update banner) */
        public final JsonObject self;
        final String base;
        final AppSyncEndpoints.State sync;

        State(String base, AppSyncEndpoints.State sync) {
            this.base = base;
            this.sync = sync;
            long day = 24L * 3600 * 1000;
            addNews("تخفیف ویژه بسته‌های ماهانه", longText(), null, -200 * day);
            addNews("نسخه جدید برنامه", "در نسخه جدید پرداخت قبض و <b>گزارش خریدها</b> بهتر شده است.", null, -3 * day);
            JsonArray buttons = new JsonArray();
            JsonObject button = new JsonObject();
            button.addProperty("title", "مشاهده");
            button.addProperty("action", "open-link");
            button.addProperty("uop", "https://news.example/packs");
            buttons.add(button);
            addNews("بسته‌های جدید اینترنت", "بسته‌های هفتگی و ماهانه جدید به فهرست اضافه شد.", buttons, -2 * 3600 * 1000L);
            for (int i = 1; i <= 25; i++) {
                apps.add(app(i, "example.app" + i));
            }
            self = app(0, "ir.imapay.irmci_internet_pack");
            if (sync != null) {
                for (Map.Entry<String, com.google.gson.JsonElement> field : self.entrySet()) {
                    if (!sync.newestApp.has(field.getKey()) && !field.getKey().equals("packageName")) {
                        sync.newestApp.add(field.getKey(), field.getValue());
                    }
                }
            }
        }

        /** Adds a news item dated now: the series goes up, so the next sync reports it unread. */
        public synchronized JsonObject addNews(String title, String content) {
            return addNews(title, content, null, 0);
        }

        synchronized JsonObject addNews(String title, String content, JsonArray buttons, long ageMillis) {
            JsonObject item = new JsonObject();
            item.addProperty("title", title);
            item.addProperty("content", content);
            item.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + ageMillis)));
            item.addProperty("imageUrl", base + "/news/images/" + (news.size() + 1) + ".bmp");
            if (buttons != null) {
                item.add("buttons", buttons);
            }
            news.add(0, item);
            newsSeries++;
            if (sync != null) {
                sync.newestApp.addProperty("newsSeries", newsSeries);
                sync.newestApp.add("latestNews", item);
            }
            return item;
        }

        JsonObject app(int n, String pkg) {
            JsonObject app = new JsonObject();
            app.addProperty("id", n);
            app.addProperty("title", "اپلیکیشن " + n);
            app.addProperty("appName", "App " + n);
            app.addProperty("shortDescription", "برنامه نمونه شماره " + n);
            app.addProperty("description", "توضیحات برنامه " + n + "<br>امکانات:&nbsp;<b>ساده و سریع</b>");
            app.addProperty("rate", String.valueOf(3 + n % 3) + ".5");
            app.addProperty("dlWays", "google,bazaar,myket,direct");
            app.addProperty("sizeKb", 8 + n);
            app.addProperty("packageName", pkg);
            app.addProperty("versionName", "1." + n);
            app.addProperty("versionCode", n);
            app.addProperty("appDirectLink", base + "/apps/apk/" + pkg + ".apk");
            app.addProperty("iconUrl", base + "/apps/icons/" + pkg + ".bmp");
            app.addProperty("screenshotsUrl", base + "/apps/screenshots/" + pkg);
            app.addProperty("screenshots", "1,2,3");
            app.addProperty("totalInstalls", 150 * n);
            app.addProperty("minSdkVersion", 21);
            app.addProperty("newsSeries", 0);
            return app;
        }

        static String longText() {
            StringBuilder text = new StringBuilder();
            for (int i = 1; i <= 12; i++) {
                text.append("بند ").append(i).append(": همه بسته‌های ماهانه این هفته با تخفیف ویژه عرضه می‌شوند. ");
            }
            return text.toString();
        }
    }

    public static void register(StandInServer server) {
        State state = server.keep(new State(server.url(), server.get(AppSyncEndpoints.State.class)));

        server.route("POST", "/app/get-news/*", request -> {
            JsonObject answer = new JsonObject();
            if (request.header("secret-key") == null) {
                answer.addProperty("status", "error");
                answer.addProperty("message", "secret-key missing");
                return StandInServer.json(200, answer.toString());
            }
            synchronized (state) {
                JsonArray list = new JsonArray();
                for (JsonObject item : state.news) {
                    list.add(item);
                }
                answer.addProperty("status", "success");
                answer.addProperty("newsSeries", state.newsSeries);
                answer.add("newsList", list);
            }
            return StandInServer.json(200, answer.toString());
        });

        server.route("POST", "/apps/get-app-list/", request -> {
            JsonObject answer = new JsonObject();
            if (request.form.get("secret-key") == null) {
                answer.addProperty("status", "error");
                answer.addProperty("message", "secret-key missing");
                return StandInServer.json(200, answer.toString());
            }
            int page = Integer.parseInt(request.form.getOrDefault("page", "1"));
            int from = Math.min((page - 1) * PAGE_SIZE, state.apps.size());
            int to = Math.min(from + PAGE_SIZE, state.apps.size());
            JsonArray list = new JsonArray();
            for (JsonObject app : state.apps.subList(from, to)) {
                list.add(app);
            }
            answer.addProperty("status", "success");
            answer.addProperty("ended", to >= state.apps.size());
            answer.add("apps", list);
            return StandInServer.json(200, answer.toString());
        });

        // icons, screenshots ("<n>-small.jpg" / "<n>-big.jpg") and news images: one colour per name
        StandInServer.Handler image = request -> new StandInServer.Response(200, "image/bmp", bmp(request.path.hashCode()));
        server.route("GET", "/apps/icons/*", image);
        server.route("GET", "/apps/screenshots/*", image);
        server.route("GET", "/news/images/*", image);

        server.route("GET", "/apps/apk/*", request -> {
            String name = request.path.substring("/apps/apk/".length());
            List<JsonObject> apps = new ArrayList<>(state.apps);
            apps.add(state.self);
            for (JsonObject app : apps) {
                if ((app.get("packageName").getAsString() + ".apk").equals(name)) {
                    StringBuilder body = new StringBuilder("PK");
                    while (body.length() < app.get("sizeKb").getAsInt() * 1024) {
                        body.append(name);
                    }
                    body.setLength(app.get("sizeKb").getAsInt() * 1024);
                    return new StandInServer.Response(200, "application/vnd.android.package-archive", body.toString());
                }
            }
            return StandInServer.text(404, "no such apk: " + name);
        });

        server.route("POST", "/contact", request -> {
            JsonObject answer = new JsonObject();
            String error = null;
            String email = request.form.getOrDefault("data[email]", "");
            String message = request.form.getOrDefault("data[message]", "");
            if (request.form.getOrDefault("data[name]", "").trim().isEmpty()) {
                error = "نام فرستنده خالی است.";
            } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                error = "آدرس ایمیل معتبر نیست.";
            } else if (message.trim().length() < 10) {
                error = "متن پیام کوتاه است.";
            } else if (message.length() > MAX_MESSAGE_LENGTH) {
                error = "متن پیام بیش از " + MAX_MESSAGE_LENGTH + " حرف است.";
            }
            if (error == null) {
                synchronized (state) {
                    state.messages.add(request.form);
                }
                answer.addProperty("status", "success");
            } else {
                answer.addProperty("status", "error");
                answer.addProperty("message", error);
            }
            return StandInServer.json(200, answer.toString());
        });
    }

    /**
     * A 64x96 24-bit BMP in one colour picked from seed. Header fields and colour bytes all stay
     * below 0x80 (file size 0x4836, pixel data 0x4800, offset 0x36, width 0x40, height 0x60).
     */
    static String bmp(int seed) {
        int width = 64, height = 96, dataSize = width * 3 * height;
        StringBuilder b = new StringBuilder();
        b.append("BM");
        le(b, 54 + dataSize, 4);
        le(b, 0, 4);
        le(b, 54, 4);
        le(b, 40, 4);
        le(b, width, 4);
        le(b, height, 4);
        le(b, 1, 2);
        le(b, 24, 2);
        le(b, 0, 4);
        le(b, dataSize, 4);
        le(b, 0, 16);
        char blue = (char) (0x20 + Math.floorMod(seed, 0x60));
        char green = (char) (0x20 + Math.floorMod(seed >> 7, 0x60));
        char red = (char) (0x20 + Math.floorMod(seed >> 14, 0x60));
        for (int i = 0; i < width * height; i++) {
            b.append(blue).append(green).append(red);
        }
        return b.toString();
    }

    static void le(StringBuilder b, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            b.append((char) ((i < 4 ? value >> (8 * i) : 0) & 0xff));
        }
    }
}
