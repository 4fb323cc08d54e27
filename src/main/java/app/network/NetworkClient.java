package app.network;

import android.content.Context;

import c.a.f_2;
import c.a.o0;
import c.a.o_2;

import com.zalrodor.provider.core.ZalroDorCoreProvider;

import h.t.t_2;

import app.json.JsonDataExtractor;
import app.network.request2.RequestBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import p.b0;
import p.g_2;
import p.m_2;
import p.p_2;
import p.v;
import p.x;
import p.y;

/**
 * Each execute call runs the configured request and suspends the caller until the callback adapter
 * resumes it.
 */
public final class NetworkClient implements NetworkApi {
    public final v client;

    public ResponseInterceptor responseInterceptor;
    public RequestBuilder requestBuilder;
    public ResponseConverter converter;

    /**
     * Requires requestBuilder to be set. Returns the result directly if the call already finished,
     * otherwise the suspension marker.
     */
    public final Object execute(l.i.d_2<? super b0> continuation) {
        try {
            RequestBuilder method = this.requestBuilder;
            if (method == null)
                throw new IllegalArgumentException("Method is Null");

            // Derives a per-call client from the base client, so the pins and timeouts apply only
            // to this request.
            v baseClient = client;
            Objects.requireNonNull(baseClient);
            v.b_2 vVar = new v.b_2(baseClient);

            // Certificate pins for the API host
            ArrayList list = new ArrayList<>();
            String[] pins = {"sha256/wSos11wUfwKnbBBbm/lGRRAoJ4tmDEurPxAjj5NGTtI="};
            int suspended = 0;
            for (String pin : pins) {
                list.add(new g_2.a("*.gateway.example", pin));
            }
            for (String pin : new String[]{"sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng="}) {
                list.add(new g_2.a("*.gateway.example", pin));
            }
            for (String pin : new String[]{"sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4="}) {
                list.add(new g_2.a("*.gateway.example", pin));
            }
            // The set drops duplicate pins and keeps insertion order.
            g_2 certive = new g_2(new LinkedHashSet<>(list), null);
            l.k.b.d_2.b(certive, "CertificatePinner.Builde\u2026\n                .build()");
            vVar.p_3 = certive;
            TimeUnit unit = TimeUnit.SECONDS;
            // Three timeouts, each 30 seconds.
            vVar.y = p.g0.c_2.d("timeout", 30L, unit);
            vVar.A = p.g0.c_2.d("timeout", 30L, unit);
            vVar.z = p.g0.c_2.d("timeout", 30L, unit);
            v configuredClient = new v(vVar);
            y request = method.build2();
            x call = new x(configuredClient, request, false);
            call.i = ((p_2) configuredClient.n).a;
            l.k.b.d_2.b(call, "client.newBuilder()\n    \u2026 .newCall(method.build())");

            l.i.i.a suspendedMarker = l.i.i.a.COROUTINE_SUSPENDED;
            f_2 cancellable = new f_2<>(t_2.q0(continuation), 1);
            cancellable.o();
            CallbackAdapter callbackAdapter = new CallbackAdapter(cancellable, this, call);
            // A call may run only once; reusing the same call throws.
            synchronized (call) {
                if (call.l) {
                    throw new IllegalStateException("Already Executed");
                }
                call.l = true;
            }
            Object stackTrace = p.g0.k.g_2.a_4.j("response.body().close()");
            call.g.c = stackTrace;
            Objects.requireNonNull(call.i);
            m_2 dispatcher = configuredClient.h;
            x.b_2 asyncCall = call.new b_2(callbackAdapter);
            // Queue under the dispatcher lock, then let the dispatcher start ready calls outside
            // the lock.
            synchronized (dispatcher) {
                dispatcher.b.add(asyncCall);
            }
            dispatcher.b();
            cancellable.o();

            // 0: undecided (try to suspend), 2: already resumed, anything else is an error
            while (true) {
                int decision = cancellable._decision;
                if (decision != 0) {
                    if (decision != 2) {
                        throw new IllegalStateException("Already suspended".toString());
                    }
                    break;
                }
                // Moving from 0 to 1 claims the suspension; losing the race means a result already
                // arrived, so loop and re-read.
                if (f_2.i.compareAndSet(cancellable, 0, 1)) {
                    suspended = 1;
                    break;
                }
            }

            Object result;
            if (suspended != 0) {
                result = suspendedMarker;
            } else {
                Object state = cancellable._state;
                // A failed state is rethrown directly instead of returned.
                if (state instanceof o_2) {
                    throw ((o_2) state).b;
                }
                // If the caller's job was cancelled meanwhile, cancel this continuation and throw
                // the cause.
                if (t_2.t0(cancellable.h_3)) {
                    o0 job = cancellable.k.get(o0.e);
                    if (job != null && !job.c()) {
                        CancellationException cause = job.n();
                        cancellable.b(state, cause);
                        throw cause;
                    }
                }
                result = cancellable.f(state);
            }
            if (result == suspendedMarker) {
                l.k.b.d_2.e(continuation, "frame");
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown unchanged, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }


    /**
     * Flag value 3 selects the defaults for both the context and the request builder.
     */
    public NetworkClient() {
        this(null, null, 3);
    }

    public NetworkClient(Context context, RequestBuilder requestBuilder, int defaults) {
        if ((defaults & 1) != 0) {
            WeakReference<Context> contextRef = ZalroDorCoreProvider.f;
            if (contextRef != null) {
                Context defaultContext = contextRef.get();
            }
        }
        // requestBuilder starts null, so execute fails until one is assigned.
        this.requestBuilder = null;
        this.converter = new JsonDataExtractor();
        this.client = new v(new v.b_2());
    }

    /**
     * The generic cast lets checked throwables escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
