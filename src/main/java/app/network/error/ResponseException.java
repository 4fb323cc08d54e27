/*
 * Exception for a non-2xx HTTP response; its message is the response body, which must be non-null.
 */
package app.network.error;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseException extends Exception {
    public ResponseException(final int statusCode, final String responseBody) {
        super(responseBody);
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
    }
}
