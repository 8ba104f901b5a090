package cn.norvilix.fintech.stubs;

import com.sun.net.httpserver.HttpServer;

import java.util.Properties;

/**
 * Starts the stand-ins (credit-data platform, file service, OSS) on 127.0.0.1 at the ports of
 * stubs.properties, until the process is stopped.
 */
public class StubsMain {

    public static void main(String[] args) throws Exception {
        Properties settings = StubHttp.settings("stubs.properties");
        HttpServer platform = PlatformStub.start(settings, Integer.parseInt(settings.getProperty("platform.port")));
        HttpServer oss = OssStub.start(Integer.parseInt(settings.getProperty("oss.port")));
        HttpServer files = FileServiceStub.start(settings, Integer.parseInt(settings.getProperty("fileService.port")),
                StubHttp.baseUrl(oss));
        System.out.println("platform     " + StubHttp.baseUrl(platform) + "/cdcp/openapi/");
        System.out.println("file service " + StubHttp.baseUrl(files));
        System.out.println("oss          " + StubHttp.baseUrl(oss));
    }
}
