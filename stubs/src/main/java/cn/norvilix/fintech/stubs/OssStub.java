package cn.norvilix.fintech.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Aliyun OSS as the SDK reaches it at an http://127.0.0.1:port endpoint (path-style):
 * PUT /bucket/key stores the bytes and, with an x-oss-callback header, posts the filled callback
 * body to its callbackUrl and answers that callback's reply; GET /bucket/key (a presigned URL, its
 * query not checked) gives the bytes back. Credentials and signatures are not checked.
 */
public class OssStub {

    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = StubHttp.server(port);
        OssStub oss = new OssStub();
        server.createContext("/", oss::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("PUT".equals(exchange.getRequestMethod())) {
            byte[] bytes = StubHttp.read(exchange.getRequestBody());
            objects.put(path, bytes);
            String object = path.substring(path.indexOf('/', 1) + 1);
            byte[] reply = callback(exchange, object);
            try {
                exchange.getResponseHeaders().set("ETag", "\""
                        + String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))) + "\"");
            } catch (Exception e) {
                throw new IOException(e);
            }
            StubHttp.send(exchange, 200, "application/json", reply);
        } else {
            byte[] bytes = objects.get(path);
            StubHttp.send(exchange, bytes == null ? 404 : 200, "application/octet-stream", bytes == null ? new byte[0] : bytes);
        }
    }

    /** Posts the callback that the x-oss-callback header asks for and gives its reply (empty when none). */
    private static byte[] callback(HttpExchange exchange, String object) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("x-oss-callback");
        if (header == null) {
            return new byte[0];
        }
        JsonNode callback = StubHttp.JSON.readTree(Base64.getDecoder().decode(header));
        String body = callback.path("callbackBody").asText().replace("${object}", object);
        String vars = exchange.getRequestHeaders().getFirst("x-oss-callback-var");
        if (vars != null) {
            Map<String, String> values = StubHttp.JSON.readValue(Base64.getDecoder().decode(vars),
                    new TypeReference<Map<String, String>>() {
                    });
            for (Map.Entry<String, String> var : values.entrySet()) {
                body = body.replace("${" + var.getKey() + "}", var.getValue());
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(callback.path("callbackUrl").asText()).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type",
                callback.path("callbackBodyType").asText("application/x-www-form-urlencoded"));
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return StubHttp.read(in);
        }
    }
}
