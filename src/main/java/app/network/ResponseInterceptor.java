/*
 * Optional hooks replacing a response or error; null keeps the original.
 */
package app.network;

import okhttp3.Response;

public interface ResponseInterceptor {

    Response interceptResponse(Response response);

    Throwable interceptError(Throwable throwable);
}
