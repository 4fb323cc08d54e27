package app.network;

import h.t.t_2;

import app.network.error.ResponseException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import p.b0;
import p.c0;
import p.d0;
import p.f_2;
import p.u_2;

/**
 * Bridges the asynchronous call callbacks to a continuation; each callback resumes it once.
 */
public final class CallbackAdapter implements f_2 {
    public final c.a.e_2 continuation;
    public final NetworkClient service;

    @Override
    public void a(p.e_2 call, b0 response) {
        l.k.b.d_2.f(call, "call");
        l.k.b.d_2.f(response, "response");
        String body = t_2.k(response);
        int code = response.h;

        // Any non-2xx status fails with the body as the message, e.g. 404 with body "{}" gives
        // message "{}".
        if (!(code >= 200 && code < 300)) {
            Objects.requireNonNull(service);
            Throwable error = new ResponseException(code, body);
            l.i.d_2 resultContinuation = continuation;
            ResponseInterceptor interceptor = service.responseInterceptor;
            // The interceptor may replace the error; a null return keeps the original.
            if (interceptor != null) {
                Throwable intercepted = interceptor.interceptError(error);
                if (intercepted != null)
                    error = intercepted;
            }
            resultContinuation.a(t_2.A(error));
            return;
        }

        // A successful body goes through the converter and is re-encoded into a new response body.
        String convert = service.converter.convert(body);
        Objects.requireNonNull(service);
        b0.a aVar = new b0.a(response);
        d0 responseBody = response.l;
        Charset charset = null;
        u_2 contentType = responseBody != null ? responseBody.f() : null;
        Charset encoding = p.g0.c_2.i;
        if (contentType != null) {
            try {
                String charsetName = contentType.d;
                if (charsetName != null)
                    charset = Charset.forName(charsetName);
            } catch (IllegalArgumentException unused) {
            }
            if (charset == null) {
                encoding = p.g0.c_2.i;
                contentType = u_2.b(contentType + "; charset=utf-8");
            } else {
                encoding = charset;
            }
        }
        q.f_2 buffer = new q.f_2().V(convert, 0, convert.length(), encoding);
        long size = buffer.h;
        aVar.g = new c0(contentType, size, buffer);
        b0 converted = aVar.a();
        l.k.b.d_2.b(converted, "newBuilder()\n           \u2026nt))\n            .build()");
        l.i.d_2 resultContinuation = continuation;
        ResponseInterceptor interceptor = service.responseInterceptor;
        // Same rule as errors: a null result keeps the converted response.
        if (interceptor != null) {
            b0 intercepted = interceptor.interceptResponse(converted);
            if (intercepted != null)
                converted = intercepted;
        }
        resultContinuation.a(converted);
        Objects.requireNonNull(service);
    }

    @Override
    public void b(p.e_2 call, IOException iOException) {
        // I/O failures take the same error-interceptor path as HTTP errors.
        Throwable error = iOException;
        l.k.b.d_2.f(call, "call");
        l.k.b.d_2.f(iOException, "e");
        l.i.d_2 resultContinuation = continuation;
        ResponseInterceptor interceptor = service.responseInterceptor;
        if (interceptor != null) {
            Throwable intercepted = interceptor.interceptError(iOException);
            if (intercepted != null)
                error = intercepted;
        }
        resultContinuation.a(t_2.A(error));
        Objects.requireNonNull(service);
    }

    /**
     * The call argument is not stored.
     */
    public CallbackAdapter(c.a.e_2 continuation, NetworkClient service, p.e_2 call) {
        this.continuation = continuation;
        this.service = service;
    }
}
