/*
 * Bridges an OkHttp asynchronous callback to a suspended coroutine. A non-2xx status becomes a
 * ResponseException carrying the body, and an I/O failure is passed on as is; the client's
 * interceptor may replace either error before the continuation resumes with a failure. A
 * successful body is run through the client's converter, rebuilt into a new Response, optionally
 * replaced by the interceptor, and resumed as the result.
 */
package app.network;

import app.network.error.ResponseException;

import java.io.IOException;
import java.util.Objects;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CallbackAdapter implements Callback {
    public final CancellableContinuation continuation;
    public final NetworkClient service;

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read fully here, and a consumed stream can't be read again, which is why a
        // fresh body is built below.
        String body = response.body().string();
        int code = response.code();

        // Example: 204 takes the success path, while 199 and 300 both take the error path.
        if (!(code >= 200 && code < 300)) {
            Objects.requireNonNull(service);
            Throwable error = new ResponseException(code, body);
            ResponseInterceptor interceptor = service.responseInterceptor;
            if (interceptor != null) {
                Throwable intercepted = interceptor.interceptError(error);
                // A null return from the interceptor keeps the original error.
                if (intercepted != null)
                    error = intercepted;
            }
            continuation.resumeWith(ResultKt.createFailure(error));
            return;
        }

        String convert = service.converter.convert(body);
        Objects.requireNonNull(service);
        ResponseBody responseBody = response.body();
        // Keeps the original content type so the rebuilt body advertises the same media type.
        MediaType contentType = responseBody != null ? responseBody.contentType() : null;
        // ResponseBody.create encodes in the type's charset, adding "charset=utf-8" when it has none.
        Response converted = response.newBuilder().body(ResponseBody.create(contentType, convert)).build();
        ResponseInterceptor interceptor = service.responseInterceptor;
        if (interceptor != null) {
            Response intercepted = interceptor.interceptResponse(converted);
            if (intercepted != null)
                converted = intercepted;
        }
        continuation.resumeWith(converted);
        Objects.requireNonNull(service);
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Throwable error = iOException;
        ResponseInterceptor interceptor = service.responseInterceptor;
        if (interceptor != null) {
            Throwable intercepted = interceptor.interceptError(iOException);
            if (intercepted != null)
                error = intercepted;
        }
        continuation.resumeWith(ResultKt.createFailure(error));
        Objects.requireNonNull(service);
    }

    public CallbackAdapter(CancellableContinuation continuation, NetworkClient service, Call call) {
        this.continuation = continuation;
        this.service = service;
    }
}
