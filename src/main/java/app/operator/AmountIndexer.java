package app.operator;

/**
 * Maps the app's 1-based operator and option codes (1 = first) to 0-based array indexes, and the
 * operator codes 1 to 3 (MCI, MTN, RTL) to their names in the charge service and catalog.
 */
public final class AmountIndexer {
    private static final String[] KEYS = {"MCI", "MTN", "RTL"};

    private AmountIndexer() {
    }

    public static int indexOf(int code) {
        // There is no range check; code 0 gives -1.
        return code - 1;
    }

    /**
     * The operator's name as the charge service's "type" expects it; lower-cased it is the
     * operator's key in the catalog.
     */
    public static String getKey(int operator) {
        // Only operators 1 to 3 are valid, and any other throws ArrayIndexOutOfBoundsException;
        // e.g. 2 gives "MTN".
        return KEYS[indexOf(operator)];
    }

    /**
     * The product digit that starts a USSD purchase code: 1 for a direct top-up, 2 for a pin
     * charge (the pack code starts with 4).
     */
    public static String ussdPrefix(int product) {
        // The product digit as text; e.g. 2 gives "2".
        return String.valueOf(product);
    }
}
