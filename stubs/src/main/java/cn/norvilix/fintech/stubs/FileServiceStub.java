/*
 * Uploaded bytes and the map from fileId to URL live only in this process's memory, so a restart
 * forgets every file, and readFile answers 文件不存在 for any fileId not uploaded or called back since
 * the start. Tokens are never checked on upload: /upload accepts any multipart post and takes
 * fileId and mappingPath from its text parts, making a new id and path when they are absent. The
 * OSS bucket and keys put into each OSS token are the same values from the settings for every
 * request.
 */
package cn.norvilix.fintech.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.RequestContext;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the file service that TangoUploadUtil talks to (BASE_URL): it hands out upload
 * tokens for its own self-hosted node (saveServerType 1) or for OSS (3, the OssStub at the given
 * endpoint), stores what is posted to its node and serves it under /files, takes the OSS upload
 * callback, and answers readFile with the URL recorded for a fileId. OSS settings come from
 * stubs.properties.
 */
public class FileServiceStub {

    private static final String CALLBACK_BODY =
            "{\\\"fileId\\\":\\\"${x:var1}\\\",\\\"mappingPath\\\":\\\"${x:var2}\\\",\\\"object\\\":\\\"${object}\\\",\\\"kind\\\":\\\"%s\\\"}";

    private final Properties settings;
    private final String ossEndpoint;
    private String baseUrl;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileUrls = new ConcurrentHashMap<>();

    private FileServiceStub(Properties settings, String ossEndpoint) {
        this.settings = settings;
        this.ossEndpoint = ossEndpoint;
    }

    public static HttpServer start(Properties settings, int port, String ossEndpoint) throws IOException {
        HttpServer server = StubHttp.server(port);
        FileServiceStub service = new FileServiceStub(settings, ossEndpoint);
        service.baseUrl = StubHttp.baseUrl(server);
        server.createContext("/api/fileAccessToken", e -> StubHttp.sendJson(e, service.token(body(e), true)));
        server.createContext("/api/directoryAccessToken", e -> StubHttp.sendJson(e, service.token(body(e), false)));
        server.createContext("/api/readFile", e -> StubHttp.sendJson(e, service.readFile(body(e))));
        server.createContext("/upload", service::upload);
        server.createContext("/callback", e -> {
            Map<String, Object> callback = body(e);
            service.fileUrls.put((String) callback.get("fileId"),
                    ossEndpoint + "/" + settings.getProperty("oss.bucket") + "/" + callback.get("object"));
            StubHttp.sendJson(e, reply(0, "回调成功", null));
        });
        server.createContext("/files/", e -> {
            byte[] file = service.files.get(e.getRequestURI().getPath().substring("/files".length()));
            StubHttp.send(e, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
        });
        server.start();
        return server;
    }

    private static Map<String, Object> body(HttpExchange exchange) throws IOException {
        return StubHttp.JSON.readValue(exchange.getRequestBody(), new TypeReference<Map<String, Object>>() {
        });
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String text(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? "" : value.toString();
    }

    /** A token for one file (mappingPath /source/directory/fileId.suffix) or for a directory (/source/directory/*). */
    private Map<String, Object> token(Map<String, Object> request, boolean forFile) {
        String source = text(request, "source");
        if (source.isEmpty()) {
            return reply(1, "source不能为空", null);
        }
        if (forFile && text(request, "name").isEmpty()) {
            return reply(1, "name不能为空", null);
        }
        String directory = text(request, "directory").replaceAll("^/+|/+$", "");
        String path = "/" + source + (directory.isEmpty() ? "" : "/" + directory) + "/";
        Map<String, Object> token = new LinkedHashMap<>();
        boolean oss = "3".equals(text(request, "saveServerType"));
        token.put("serverType", oss ? "3" : "1");
        if (forFile) {
            String fileId = newId();
            boolean realName = Boolean.TRUE.equals(request.get("saveAsRealName"));
            token.put("mappingPath", path + (realName ? text(request, "name") : fileId + "." + text(request, "suffix")));
            token.put("fileId", fileId);
        } else {
            token.put("mappingPath", path + "*");
        }
        if (!oss) {
            token.put("endpoint", baseUrl + "/upload");
            return reply(0, "操作成功", token);
        }
        token.put("endpoint", ossEndpoint);
        for (String key : new String[]{"bucket", "accessKeyId", "accessKeySecret", "securityToken"}) {
            token.put(key, settings.getProperty("oss." + key));
        }
        Map<String, Object> callback = new LinkedHashMap<>();
        callback.put("callbackUrl", baseUrl + "/callback");
        callback.put("imageCallbackBody", String.format(CALLBACK_BODY, "image"));
        callback.put("fileCallbackBody", String.format(CALLBACK_BODY, "file"));
        token.put("callback", callback);
        return reply(0, "操作成功", token);
    }

    private Map<String, Object> readFile(Map<String, Object> request) {
        String fileUrl = fileUrls.get(text(request, "fileId"));
        if (fileUrl == null) {
            return reply(1, "文件不存在", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fileUrl", fileUrl);
        return reply(0, "操作成功", data);
    }

    /** Takes HttpRequestUtil.postFile's multipart post: the file and the token's entries as text parts. */
    private void upload(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        FileItem file = null;
        try {
            for (List<FileItem> items : new FileUpload(new DiskFileItemFactory())
                    .parseParameterMap(new Multipart(exchange)).values()) {
                for (FileItem item : items) {
                    if (item.isFormField()) {
                        fields.put(item.getFieldName(), item.getString("UTF-8"));
                    } else {
                        file = item;
                    }
                }
            }
        } catch (Exception e) {
            StubHttp.sendJson(exchange, reply(1, "上传内容无法解析: " + e.getMessage(), null));
            return;
        }
        if (file == null) {
            StubHttp.sendJson(exchange, reply(1, "缺少文件", null));
            return;
        }
        String fileId = fields.getOrDefault("fileId", newId());
        String filePath = fields.getOrDefault("mappingPath", "/" + fileId).replace("*", file.getName());
        String fileUrl = baseUrl + "/files" + filePath;
        files.put(filePath, file.get());
        fileUrls.put(fileId, fileUrl);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fileId", fileId);
        data.put("filePath", filePath);
        data.put("fileUrl", fileUrl);
        StubHttp.sendJson(exchange, reply(0, "上传成功", data));
    }

    /** The exchange as commons-fileupload reads a request. */
    private static final class Multipart implements RequestContext {
        private final HttpExchange exchange;

        Multipart(HttpExchange exchange) {
            this.exchange = exchange;
        }

        @Override
        public String getCharacterEncoding() {
            return "UTF-8";
        }

        @Override
        public String getContentType() {
            return exchange.getRequestHeaders().getFirst("Content-Type");
        }

        @Override
        @Deprecated
        public int getContentLength() {
            return -1;
        }

        @Override
        public InputStream getInputStream() {
            return exchange.getRequestBody();
        }
    }
}
