package app.network.error;

import l.k.b.d_2;

public final class ResponseException extends Exception {
    /**
     * The message is the response body; the status code is not stored.
     */
    public ResponseException(final int statusCode, final String responseBody) {
        super(responseBody);
        d_2.f(responseBody, "responseBody");
    }
}
