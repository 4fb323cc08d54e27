package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * The charge service's product catalog: POST /services/v3/EasyCharge/initializeDataCategorizedFormat
 * (app.main.ChrDataManager). Holds a catalog that is newer than the app's asset (one pack more),
 * answers it with "operatorsServices" (the operators that have packs), or 503 while it holds none.
 */
public class CatalogEndpoints {
    /** What the charge service holds; tests may change it (null: no catalog, the answer is 503). */
    public static class State {
        public JsonObject catalog;

        State() throws IOException {
            catalog = JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get("src/main/assets/data/chr_data.rcjson")), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject pack = new JsonObject();
            pack.addProperty("packId", "1102");
            pack.addProperty("name", "بسته یک روزه ۲ گیگابایت");
            pack.addProperty("price", "8720");
            pack.addProperty("ussdCode", "1102");
            pack.addProperty("duration", "۱ روزه");
            pack.addProperty("totalVolume", "۲ گیگابایت");
            pack.addProperty("dayVolume", "۲");
            pack.addProperty("volumeUnit", "گیگ");
            internetPacks().getAsJsonObject("mci").getAsJsonObject("اعتباری").getAsJsonArray("روزانه").add(pack);
        }

        public JsonObject internetPacks() {
            return catalog.getAsJsonObject("products").getAsJsonObject("internetPackage");
        }
    }

    public static void register(StandInServer server) {
        try {
            State state = server.keep(new State());
            server.route("POST", "/services/v3/EasyCharge/initializeDataCategorizedFormat", request -> {
                if (state.catalog == null) {
                    return StandInServer.json(503, "{\"status\":\"error\",\"message\":\"catalog not available\"}");
                }
                JsonObject answer = state.catalog.deepCopy();
                JsonArray operators = new JsonArray();
                for (Map.Entry<String, JsonElement> op : state.internetPacks().entrySet()) {
                    operators.add(op.getKey());
                }
                answer.add("operatorsServices", operators);
                return StandInServer.json(200, answer.toString());
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
