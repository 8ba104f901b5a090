/*
 * Only the appId and the sign are checked, and the timestamp's age is not. Every query outside the
 * portal path answers success with an echo of the service name and its request, not with looked-up
 * credit data. It fails with 100001 only when an idNo or cardId field is present but empty.
 */
package cn.norvilix.fintech.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the credit-data platform behind the 002_interf interfaces (paths /cdcp/openapi/**).
 * It does the platform's side of the signed open-API protocol: it checks the appId and verifies the
 * request envelope's sign over appId+data+timestamp with the developer's public key, and answers a
 * signed envelope (sign over rspCode+rspMsg+data+timestamp with the platform's private key).
 * A query answers the service it names and the request's fields; the portal keeps its records in
 * memory (PortalStub). Keys and appId come from stubs.properties.
 */
public class PlatformStub {

    private static final String PORTAL = "/cdcp/openapi/cdcpPortalQuery/";

    private final String appId;
    private final PublicKey developerPublicKey;
    private final PrivateKey privateKey;
    private final PortalStub portal = new PortalStub();

    public PlatformStub(Properties settings) throws GeneralSecurityException {
        appId = settings.getProperty("platform.appId");
        KeyFactory rsa = KeyFactory.getInstance("RSA");
        developerPublicKey = rsa.generatePublic(new X509EncodedKeySpec(
                Base64.getDecoder().decode(settings.getProperty("platform.developerPublicKey"))));
        privateKey = rsa.generatePrivate(new PKCS8EncodedKeySpec(
                Base64.getDecoder().decode(settings.getProperty("platform.privateKey"))));
    }

    public static HttpServer start(Properties settings, int port) throws IOException, GeneralSecurityException {
        PlatformStub platform = new PlatformStub(settings);
        HttpServer server = StubHttp.server(port);
        server.createContext("/cdcp/openapi/", platform::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> answer;
        try {
            JsonNode envelope = StubHttp.JSON.readTree(exchange.getRequestBody());
            String data = envelope.path("data").asText(null);
            String sign = envelope.path("sign").asText("");
            if (!appId.equals(envelope.path("appId").asText())) {
                answer = unsigned("appId不存在");
            } else if (sign.isEmpty() || !verify(appId + data + envelope.path("timestamp").asText(), sign)) {
                answer = unsigned("签名验证失败");
            } else {
                answer = answer(exchange.getRequestURI().getPath(), StubHttp.JSON.readTree(data));
            }
        } catch (Exception e) {
            answer = unsigned("请求报文无法处理: " + e);
        }
        StubHttp.sendJson(exchange, answer);
    }

    private Map<String, String> answer(String path, JsonNode request) throws Exception {
        String service = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith(PORTAL)) {
            return signed("000000", "成功", StubHttp.JSON.writeValueAsString(portal.call(service, request)));
        }
        for (String field : new String[]{"idNo", "cardId"}) {
            if (request.has(field) && request.get(field).asText("").isEmpty()) {
                return signed("100001", field + "不能为空", null);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("service", service);
        result.put("request", request);
        // the interfaces return String: data is a JSON string whose text is the JSON result
        return signed("000000", "查询成功", StubHttp.JSON.writeValueAsString(StubHttp.JSON.writeValueAsString(result)));
    }

    /** The answer MyJacksonDecoder lets through unsigned. */
    private static Map<String, String> unsigned(String rspMsg) {
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("rspCode", "999999");
        answer.put("rspMsg", rspMsg);
        return answer;
    }

    private Map<String, String> signed(String rspCode, String rspMsg, String data) throws Exception {
        String timestamp = String.valueOf(System.currentTimeMillis());
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(privateKey);
        signature.update((rspCode + rspMsg + (data == null ? "" : data) + timestamp).getBytes(StandardCharsets.UTF_8));
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("rspCode", rspCode);
        answer.put("rspMsg", rspMsg);
        answer.put("data", data);
        answer.put("timestamp", timestamp);
        answer.put("sign", Base64.getEncoder().encodeToString(signature.sign()));
        return answer;
    }

    private boolean verify(String text, String sign) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(developerPublicKey);
        signature.update(text.getBytes(StandardCharsets.UTF_8));
        return signature.verify(Base64.getDecoder().decode(sign));
    }
}
