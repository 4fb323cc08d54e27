/*
 * Keeps the product catalog: fetchData downloads it from the charge service, saves the response as
 * data/chr_data.rcjson in the app's data folder and records when the next sync is due, while
 * readCachedData returns the saved copy or the one bundled in the assets. Each nested info class
 * parses that text again to expose internet packs, gift cards or support details. Dialogs about a
 * fetch appear only while active is true. setActive and the retry listeners start new fetches, and
 * the button of the dialog shown after a save relaunches the app.
 */
package app.main;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import core.GBase;

import helper.tools.AppPreferences;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import model.NewInternetPack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.widgets.MessageDialog;

public class ChrDataManager {
    /**
     * Holds the last dialog shown; the retry listeners dismiss it through this field.
     */
    public MessageDialog dialog;
    /**
     * Controls every dialog this class shows; while it is false, fetch results are still saved but
     * nothing is shown.
     */
    public boolean active = false;

    /**
     * Shown after a successful save; cancelable is false, and its only callback action relaunches
     * the app through AppRestartListener.
     */
    public static void showUpdatedDialog(final ChrDataManager manager) {
        if (manager.active) {
            manager.dialog = new MessageDialog();
            manager.dialog.title = "لیست محصولات به\u200cروز شد";
            manager.dialog.positiveText = "باز کردن مجدد";
            manager.dialog.addMessage("لحظاتی قبل لیست محصولات به روز شد، برای انجام تغییرات نیاز است برنامه مجددا باز شود، سپس می\u200cتوانید خرید خود را انجام دهید. برای اینکار فقط کافی است دکمه زیر را لمس کنید و یا به صورت دستی برنامه را بسته و باز کنید.");
            manager.dialog.cancelable = false;
            manager.dialog.callback = new AppRestartListener(manager);
            manager.dialog.show();
        }
    }

    /**
     * Shown when the response is empty, cannot be written or fails while being handled;
     * FetchRetryListener refetches on the positive button and dismisses on the negative one.
     */
    public static void showFailedDialog(final ChrDataManager manager) {
        if (manager.active) {
            manager.dialog = new MessageDialog();
            manager.dialog.title = "عملیات انجام نشد";
            manager.dialog.positiveText = "تلاش مجدد";
            manager.dialog.negativeText = "بستن";
            manager.dialog.addMessage("محصول مورد نظر موجود نمی\u200cباشد. ما سعی کردیم لیست محصولات را به روز کنیم اما مشکلی در ادامه عملیات رخ داده است. لطفا در صورت اطمینان از اتصال به اینترنت مجددا تلاش کنید و یا اینکه محصول دیگری را خریداری کنید.");
            manager.dialog.callback = new FetchRetryListener(manager);
            manager.dialog.show();
        }
    }

    // Reads the downloaded data file, falling back to the copy bundled in the assets.
    public String readCachedData() {
        // The file lives in the app's data folder (/data/data/<package>/). Any read failure, an
        // empty file included, leaves the string empty and triggers the fallback.
        String appFolder = GBase.getContext().getFilesDir().getParent() + "/";
        String text = "";
        try {
            File file = new File(appFolder);
            File dataFile = new File(file, "data" + "/" + "chr_data.rcjson");
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = new BufferedReader(new FileReader(dataFile));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line).append("\n");
            }
            bufferedReader.close();
            // Removes the trailing newline added by the loop.
            text = sb.substring(0, sb.length() - 1);
        } catch (IOException | StringIndexOutOfBoundsException e2) {
            e2.printStackTrace();
        }
        if (!text.isEmpty()) {
            return text;
        }
        try {
            StringBuilder sb = new StringBuilder();
            // Read as UTF-8; the saved file goes through FileReader with the platform default
            // charset, which on Android is also UTF-8.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(GBase.getContext().getAssets().open("data/chr_data.rcjson"), "UTF-8"));
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line).append("\n");
            }
            bufferedReader.close();
            text = sb.substring(0, sb.length() - 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If both sources fail with an IOException this is the empty string, so callers that parse
        // it as JSON get a JSONException.
        return text;
    }

    /**
     * Requests the catalog; the callback below runs later and either saves the result and shows
     * the update or failure dialog, or on a transport error offers a retry.
     */
    public final void fetchData() {
        HttpRequest httpRequest = new HttpRequest("get_chr_data");
        httpRequest.url = "https://charge-service.example/services/v3/EasyCharge/initializeDataCategorizedFormat";
        httpRequest.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        httpRequest.callback = new HttpRequest.ResponseCallback() {
            @Override
            public void onError(VolleyError requestError) {
                requestError.toString();
                if (ChrDataManager.this.active) {
                    ChrDataManager.this.dialog = new MessageDialog();
                    ChrDataManager.this.dialog.title = "عدم دسترسی به سرور";
                    ChrDataManager.this.dialog.addMessage("در اتصال به سرور مشکلی وجود دارد، ممکن است اتصال شما به اینترنت قطع شده باشد.");
                    ChrDataManager.this.dialog.positiveText = "تلاش مجدد";
                    ChrDataManager.this.dialog.negativeText = "بستن";
                    // Retrying through this listener sets active back to true before fetching
                    // again.
                    ChrDataManager.this.dialog.callback = new ReloadRetryListener(ChrDataManager.this);
                    ChrDataManager.this.dialog.show();
                }
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The operatorsServices section is dropped before saving, so the cached file
                    // never holds it; removing a missing key leaves the object unchanged.
                    jsonObject.remove("operatorsServices");
                } catch (Exception e2) {
                }
                try {
                    // An object that is empty after the removal counts as failure; for example, a
                    // response holding only operatorsServices leads to the failure dialog and
                    // nothing is written.
                    if (jsonObject.length() > 0) {
                        String appFolder = GBase.getContext().getFilesDir().getParent() + "/";
                        String data = jsonObject.toString();
                        try {
                            File dataDir = new File(appFolder + "data");
                            if (!dataDir.exists()) {
                                dataDir.mkdirs();
                            }
                            // FileWriter replaces any earlier file, so the whole saved catalog
                            // comes from this response; the write happens even when active is
                            // false.
                            FileWriter fileWriter = new FileWriter(new File(dataDir, "chr_data" + ".rcjson"));
                            fileWriter.append(data);
                            fileWriter.flush();
                            fileWriter.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                            // Nothing was saved: no restart, and the next sync stays due
                            ChrDataManager.showFailedDialog(ChrDataManager.this);
                            return;
                        }
                        // Reached only after a complete write; the expiry stored for SYNC_CHR_DATA
                        // is what fetchIfScheduled checks.
                        AppPreferences.setExpireTime("SYNC_CHR_DATA", 180L);
                        ChrDataManager.showUpdatedDialog(ChrDataManager.this);
                    } else {
                        ChrDataManager.showFailedDialog(ChrDataManager.this);
                    }
                } catch (Exception e4) {
                    // Any other exception in this block, including one thrown from
                    // showUpdatedDialog, ends in the failure dialog.
                    ChrDataManager.showFailedDialog(ChrDataManager.this);
                }
            }
        };
        httpRequest.send();
    }

    /**
     * Starts a fetch even when deactivating; in that case the result is saved without any dialog.
     */
    public void setActive(boolean active) {
        this.active = active;
        fetchData();
    }

    /**
     * Fetches only once the SYNC_CHR_DATA time, set after the last successful save, has expired by
     * AppPreferences' rules.
     */
    public void fetchIfScheduled() {
        if (AppPreferences.isExpired("SYNC_CHR_DATA")) {
            fetchData();
        }
    }

    /**
     * Exposes the internetPackage tree under products, nested by operator, then sim type, then
     * duration, and ending in an array of packs; each instance reads and parses the catalog once,
     * at construction.
     */
    public static class InternetPackInfo {
        public JSONObject internetPackJson;

        public InternetPackInfo() {
            JSONObject internetPackage;
            try {
                internetPackage = new JSONObject(new ChrDataManager().readCachedData()).getJSONObject("products").getJSONObject("internetPackage");
            } catch (JSONException e2) {
                e2.printStackTrace();
                // An unparseable catalog or a missing products or internetPackage key leaves the
                // field null.
                internetPackage = null;
            }
            this.internetPackJson = internetPackage;
        }

        /**
         * Converts the pack array with Gson; for example, ("op", "prepaid", "daily") reads
         * internetPackage.op.prepaid.daily, and any missing level returns null instead of an empty
         * list.
         */
        public List<NewInternetPack> getInternetPacks(String operator, String simType, String duration) {
            try {
                JSONArray jsonArray = this.internetPackJson.getJSONObject(operator).getJSONObject(simType).getJSONArray(duration);
                return new Gson().fromJson(jsonArray.toString(), new TypeToken<List<NewInternetPack>>() {}.getType());
            } catch (JSONException e2) {
                return null;
            }
        }

        // The sim types of an operator, in catalog order.
        public JSONArray getFirstLevel(String operator) throws JSONException {
            return this.internetPackJson.getJSONObject(operator).names();
        }

        // The durations of an operator's sim type, in catalog order.
        public JSONArray getSecondLevel(String operator, String simType) throws JSONException {
            return this.internetPackJson.getJSONObject(operator).getJSONObject(simType).names();
        }
    }

    /**
     * Holds the raw giftCard object under products, or null when the catalog can't be parsed or
     * lacks it.
     */
    public static class GiftCardInfo {
        public JSONObject giftCard;

        public GiftCardInfo() {
            JSONObject giftCard;
            try {
                giftCard = new JSONObject(new ChrDataManager().readCachedData()).getJSONObject("products").getJSONObject("giftCard");
            } catch (JSONException e2) {
                e2.printStackTrace();
                giftCard = null;
            }
            this.giftCard = giftCard;
        }
    }

    public static class SupportInfo {
        /**
         * Default kept when the catalog has no support object or no phone string.
         */
        public String phone = "021-00000000";

        public SupportInfo() {
            try {
                JSONObject support = new JSONObject(new ChrDataManager().readCachedData()).getJSONObject("support");
                // The phone is assigned before the email lookup, so a catalog with a phone but no
                // email still updates it.
                this.phone = support.getString("phone");
                support.getString("email");
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
    }
}
