package app.network;

import p.b0;

/**
 * Either method may return null to keep the value passed in.
 */
public interface ResponseInterceptor {

    b0 interceptResponse(b0 response);

    Throwable interceptError(Throwable throwable);
}
