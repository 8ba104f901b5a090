/*
 * The stub server lives in a static field guarded by the synchronized method, so concurrent first
 * calls start it only once. Each call returns a new DeveloperProperties, so callers can change its
 * keys without affecting other callers.
 */
package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.devcenter.openapi.client.DeveloperProperties;
import cn.norvilix.fintech.stubs.PlatformStub;
import cn.norvilix.fintech.stubs.StubHttp;

import com.sun.net.httpserver.HttpServer;

import java.util.Properties;

/**
 * Starts the platform stand-in once, on a free port, and gives the client's settings
 * (stubs' openapi-client.properties) pointed at it.
 */
final class StubPlatform {

    private static HttpServer server;

    static synchronized DeveloperProperties developer() throws Exception {
        if (server == null) {
            // Port 0 lets the system choose a free port; baseUrl below reads the real port back
            // from the server.
            server = PlatformStub.start(StubHttp.settings("stubs.properties"), 0);
        }
        Properties client = StubHttp.settings("openapi-client.properties");
        DeveloperProperties developer = new DeveloperProperties();
        developer.setAppId(client.getProperty("appId"));
        developer.setPlatformHost(StubHttp.baseUrl(server));
        developer.setPlatformPublicKey(client.getProperty("platformPublicKey"));
        developer.setPrivateKey(client.getProperty("privateKey"));
        return developer;
    }
}
