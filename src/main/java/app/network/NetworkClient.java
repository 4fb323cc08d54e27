/*
 * Runs one HTTP request as a suspending call. execute takes the request from the assigned
 * RequestBuilder and builds a per-call OkHttp client from the shared base client, adding
 * certificate pinning and 30-second connect, read and write timeouts. It rewrites the URL through
 * ApiServer and enqueues the call with a CallbackAdapter that resumes the caller. That adapter
 * reads the converter and responseInterceptor fields when the response arrives, so they should be
 * assigned before execute.
 */
package app.network;

import android.content.Context;

import com.zalrodor.provider.core.ZalroDorCoreProvider;

import app.json.JsonDataExtractor;
import app.main.ApiServer;
import app.network.request2.RequestBuilder;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class NetworkClient implements NetworkApi {
    public final OkHttpClient client;

    /**
     * Optional; null leaves responses and errors unchanged.
     */
    public ResponseInterceptor responseInterceptor;
    public RequestBuilder requestBuilder;
    /**
     * Defaults to JsonDataExtractor and is applied to every successful body.
     */
    public ResponseConverter converter;

    public final Object execute(Continuation<? super Response> continuation) {
        RequestBuilder builder = this.requestBuilder;
        if (builder == null)
            throw new IllegalArgumentException("Method is Null");

        // newBuilder shares the base client's connection pool and dispatcher, so the per-call
        // settings don't alter the shared client.
        OkHttpClient.Builder clientBuilder = client.newBuilder();

        // Certificate pins for the API host
        CertificatePinner pinner = new CertificatePinner.Builder()
                .add("*.gateway.example", "sha256/wSos11wUfwKnbBBbm/lGRRAoJ4tmDEurPxAjj5NGTtI=")
                .add("*.gateway.example", "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=")
                .add("*.gateway.example", "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=")
                .build();
        clientBuilder.certificatePinner(pinner);
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        OkHttpClient configuredClient = clientBuilder.build();
        Request request = builder.build();
        // The api.server setting sends the request to the stand-in server, path and query kept.
        request = request.newBuilder().url(ApiServer.rewrite(request.url().toString())).build();
        Call call = configuredClient.newCall(request);

        // Suspends the caller until the callback adapter resumes it; a call may run only once.
        CancellableContinuationImpl<Response> cancellable =
                new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        call.enqueue(new CallbackAdapter(cancellable, this, call));
        // Returns the COROUTINE_SUSPENDED marker unless the result is already available.
        return cancellable.getResult();
    }


    public NetworkClient() {
        // Passes flags 3, so both defaults apply and requestBuilder starts null.
        this(null, null, 3);
    }

    public NetworkClient(Context context, RequestBuilder requestBuilder, int defaults) {
        if ((defaults & 1) != 0) {
            WeakReference<Context> contextRef = ZalroDorCoreProvider.contextRef;
            if (contextRef != null) {
                Context defaultContext = contextRef.get();
            }
        }
        // Flag bit 2 asks for the default: requestBuilder starts null and execute fails until one
        // is assigned.
        this.requestBuilder = (defaults & 2) != 0 ? null : requestBuilder;
        this.converter = new JsonDataExtractor();
        // The base client carries no pins or custom timeouts; execute adds those per call.
        this.client = new OkHttpClient();
    }


}
