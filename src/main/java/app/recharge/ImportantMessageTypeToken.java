/*
 * Gson type token for ImportantMessage; the activity argument is not kept.
 */
package app.recharge;

import com.google.gson.reflect.TypeToken;

import model.ImportantMessage;

public class ImportantMessageTypeToken extends TypeToken<ImportantMessage> {
    public ImportantMessageTypeToken(BaseActivity baseActivity) {
    }
}
