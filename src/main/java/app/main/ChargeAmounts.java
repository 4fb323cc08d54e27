package app.main;

import app.operator.AmountIndexer;

/**
 * The top-up amounts (toman) offered per charge type, one row per operator (MCI, MTN, RTL), and the
 * operators' display names. "custom" offers a free amount.
 */
public final class ChargeAmounts {
    /**
     * Rows follow the operator order of OPERATOR_NAMES: MCI, MTN, RTL.
     */
    public static String[][] normalAmounts = {
            {"1000", "2000", "5000", "10000", "20000", "custom"},
            {"1000", "2000", "5000", "10000", "20000", "custom"},
            {"2000", "5000", "10000", "20000", "custom"}
    };

    /**
     * The MCI row is empty, so MCI offers no amazing charge.
     */
    public static String[][] amazingAmounts = {
            {},
            {"2000", "5000", "10000", "20000", "custom"},
            {"2000", "5000", "10000", "20000", "custom"}
    };

    /**
     * PIN amounts never include "custom".
     */
    public static String[][] pinAmounts = {
            {"2000", "5000", "10000", "20000"},
            {"1000", "2000", "5000", "10000", "20000"},
            {"2000", "5000", "10000", "20000"}
    };

    private static final String[] OPERATOR_NAMES = {"همراه اول", "ایرانسل", "رایتل"};

    private ChargeAmounts() {
    }

    public static String getOperatorName(int operator) {
        // The operator code goes through AmountIndexer.indexOf. An index outside 0–2 throws
        // ArrayIndexOutOfBoundsException.
        return OPERATOR_NAMES[AmountIndexer.indexOf(operator)];
    }
}
