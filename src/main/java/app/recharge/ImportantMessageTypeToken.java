package app.recharge;

import b.f.b.f0.a;

import model.ImportantMessage;

/**
 * Carries the generic ImportantMessage type for deserialization. The activity argument is unused.
 */
public class ImportantMessageTypeToken extends a<ImportantMessage> {
    public ImportantMessageTypeToken(BaseActivity baseActivity) {
    }
}
