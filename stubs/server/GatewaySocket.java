package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in for the gateway's result socket (app.provider.error.WebSocketClient): a small WebSocket
 * server (RFC 6455, text frames) on its own port. The HTTP server can't hand a connection over, so
 * GET /pg/v4/checkout/socket/{tracing key} on it redirects there (307, which the client follows).
 * A socket hears the result of its checkout once the checkout is paid, at once if it already is.
 */
public class GatewaySocket {
    final ServerSocket socket;
    final Map<String, List<OutputStream>> byKey = new ConcurrentHashMap<>();
    /** the result JSON of a paid checkout, by tracing key; null while unpaid */
    final Function<String, String> resultOf;

    GatewaySocket(StandInServer server, Function<String, String> resultOf) throws Exception {
        this.resultOf = resultOf;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    Thread t = new Thread(() -> serve(client));
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        // StandInServer routes only answer with a body; the redirect needs a Location header
        Field http = StandInServer.class.getDeclaredField("http");
        http.setAccessible(true);
        ((HttpServer) http.get(server)).createContext("/pg/v4/checkout/socket/", exchange -> {
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1:" + socket.getLocalPort()
                    + exchange.getRequestURI().getRawPath());
            exchange.sendResponseHeaders(307, -1);
            exchange.close();
        });
    }

    /** sends the checkout's result to the sockets open for its tracing key */
    public void push(String tracingKey) {
        String result = resultOf.apply(tracingKey);
        for (OutputStream out : byKey.getOrDefault(tracingKey, new ArrayList<>())) {
            send(out, result);
        }
    }

    void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1));
            String path = reader.readLine().split(" ")[1];
            String key = null;
            for (String line; (line = reader.readLine()) != null && !line.isEmpty(); ) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            OutputStream out = c.getOutputStream();
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            String tracingKey = path.substring(path.lastIndexOf('/') + 1);
            byKey.computeIfAbsent(tracingKey, k -> new ArrayList<>()).add(out);
            if (resultOf.apply(tracingKey) != null) {
                send(out, resultOf.apply(tracingKey));
            }
            // the client only ever closes: wait for its close frame (or the end of the stream)
            int opcode;
            // Every client frame but close is skipped unread. Unlike RFC 6455, a close frame gets
            // no close frame back and a ping gets no pong.
            while ((opcode = in.read()) != -1 && (opcode & 0x0f) != 8) {
                int length = in.read() & 0x7f;
                if (length == 126) {
                    length = (in.read() << 8) | in.read();
                }
                in.skipNBytes(length + 4);
            }
            byKey.get(tracingKey).remove(out);
        } catch (Exception e) {
            // the client went away
        }
    }

    static void send(OutputStream out, String text) {
        if (text == null) {
            return;
        }
        try {
            byte[] payload = text.getBytes(StandardCharsets.UTF_8);
            synchronized (out) {
                out.write(0x81);
                // Only the 7- and 16-bit length forms are written. RFC 6455 uses the 64-bit form
                // (127) for payloads above 65535 bytes.
                if (payload.length < 126) {
                    out.write(payload.length);
                } else {
                    out.write(126);
                    out.write(payload.length >> 8);
                    out.write(payload.length & 0xff);
                }
                out.write(payload);
                out.flush();
            }
        } catch (IOException e) {
            // a closed socket hears nothing
        }
    }
}
