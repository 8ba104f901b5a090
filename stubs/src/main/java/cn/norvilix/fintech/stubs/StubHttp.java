package cn.norvilix.fintech.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Properties;

/**
 * Shared plumbing of the stand-ins in this module (not a stand-in itself): a loopback HTTP server,
 * the settings file and JSON replies.
 */
public final class StubHttp {

    public static final ObjectMapper JSON = new ObjectMapper();

    private StubHttp() {
    }

    /** A server on 127.0.0.1; port 0 takes a free one. */
    public static HttpServer server(int port) throws IOException {
        return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    }

    /** The base URL of a started server, e.g. http://127.0.0.1:18081 */
    public static String baseUrl(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Loads a properties file from the classpath (UTF-8 not needed: the settings are ASCII). */
    public static Properties settings(String resource) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = StubHttp.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException(resource + " not on the classpath");
            }
            properties.load(in);
        }
        return properties;
    }

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void sendJson(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, 200, "application/json;charset=UTF-8", JSON.writeValueAsBytes(answer));
    }
}
