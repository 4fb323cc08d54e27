package app.operator;

/**
 * Maps the app's 1-based operator and option codes (1 = first) to 0-based array indexes.
 */
public final class AmountIndexer {
    private AmountIndexer() {
    }

    public static int indexOf(int code) {
        return code - 1;
    }
}
