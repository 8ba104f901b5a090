/*
 * Tests TangoUploadUtil against two local stub HTTP servers: an object-storage server, and a file
 * service whose tokens point at it. Tokens are requested for one file or for a directory, files
 * are uploaded to the self-hosted node or to object storage, and they are read back by id or by
 * path. The servers, the base URL and the temp file are class-wide and set up once.
 */
package cn.norvilix.fintech.tango.sdk.client.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.norvilix.fintech.stubs.FileServiceStub;
import cn.norvilix.fintech.stubs.OssStub;
import cn.norvilix.fintech.stubs.StubHttp;
import cn.norvilix.fintech.tango.sdk.client.dto.DirectoryTokenRequestDTO;
import cn.norvilix.fintech.tango.sdk.client.dto.FileTokenRequestDTO;
import cn.norvilix.fintech.tango.sdk.client.dto.ReadFileRequestDTO;
import cn.norvilix.fintech.tango.sdk.client.dto.ReturnWrapper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class TangoUploadUtilTest {

    /**
     * Mixed Chinese and ASCII text checks that the bytes survive upload and download unchanged.
     */
    private static final byte[] CONTENT = "合同文本 contract".getBytes(StandardCharsets.UTF_8);
    private static HttpServer oss;
    private static HttpServer fileService;
    private static File file;

    @BeforeClass
    public static void startStandIns() throws Exception {
        oss = OssStub.start(0);
        // The file service is given the storage server's URL, so the tokens it issues point at
        // that server.
        fileService = FileServiceStub.start(StubHttp.settings("stubs.properties"), 0, StubHttp.baseUrl(oss));
        // The base URL is static in TangoUploadUtil, so every call in this class goes to the local
        // file service.
        TangoUploadUtil.setBaseUrl(StubHttp.baseUrl(fileService));
        file = File.createTempFile("contract", ".pdf");
        Files.write(file.toPath(), CONTENT);
    }

    @AfterClass
    public static void stopStandIns() {
        fileService.stop(0);
        oss.stop(0);
        file.delete();
    }

    /**
     * Requests a token for the temp file under loan/contracts/2026 on the given server type and
     * fails the test unless the code is 0. The data map holds fields such as fileId, mappingPath,
     * endpoint and securityToken.
     */
    private static Map<String, Object> fileToken(int saveServerType) {
        FileTokenRequestDTO request = new FileTokenRequestDTO();
        request.setSource("loan");
        request.setDirectory("contracts/2026");
        request.setName(file.getName());
        request.setSaveAsRealName(false);
        request.setSaveServerType(saveServerType);
        ReturnWrapper<Map<String, Object>> token = TangoUploadUtil.fileAccessToken(request);
        assertEquals(token.getMessage(), 0, token.getCode());
        return token.getData();
    }

    /**
     * Returns null instead of the data when the service refuses, so callers can test for refusal
     * without catching an exception.
     */
    private static Map<String, Object> directoryToken(String source) {
        DirectoryTokenRequestDTO request = new DirectoryTokenRequestDTO();
        request.setSource(source);
        request.setDirectory("/images/");
        request.setSaveServerType(TangoUploadUtil.OSS_NODE);
        ReturnWrapper<Map<String, Object>> token = TangoUploadUtil.directoryAccessToken(request);
        return token.getCode() == 0 ? token.getData() : null;
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return StubHttp.read(in);
        }
    }

    private static String readFileById(Object fileId) {
        ReadFileRequestDTO read = new ReadFileRequestDTO();
        read.setFileId((String) fileId);
        return TangoUploadUtil.readFileById(read);
    }

    @Test
    public void tokensAndTheServiceFailures() throws Exception {
        Map<String, Object> token = fileToken(TangoUploadUtil.SELF_NODE);
        // With saveAsRealName false, the file is stored under its fileId plus the original suffix:
        // /loan/contracts/2026/<fileId>.pdf.
        assertEquals("/loan/contracts/2026/" + token.get("fileId") + ".pdf", token.get("mappingPath"));
        assertEquals("/loan/images/*", directoryToken("loan").get("mappingPath"));

        DirectoryTokenRequestDTO noSource = new DirectoryTokenRequestDTO();
        noSource.setDirectory("images");
        ReturnWrapper<Map<String, Object>> refused = TangoUploadUtil.directoryAccessToken(noSource);
        assertEquals(1, refused.getCode());
        assertEquals("source不能为空", refused.getMessage());

        String baseUrl = TangoUploadUtil.getBaseUrl();
        // Binding a socket and then closing it leaves a local port with nothing listening, so the
        // next call cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            TangoUploadUtil.setBaseUrl("http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            ReturnWrapper<Map<String, Object>> silent = TangoUploadUtil.directoryAccessToken(noSource);
            // A failed connection comes back as code -1 with the empty-response message rather
            // than as an exception.
            assertEquals(-1, silent.getCode());
            assertEquals("请求返回为空，请检查网络连接", silent.getMessage());
            // no context there: the server's own HTML error page
            TangoUploadUtil.setBaseUrl(baseUrl + "/elsewhere");
            // Parsing the HTML body fails, and the util reports that as code -1 with its own
            // message.
            ReturnWrapper<Map<String, Object>> notJson = TangoUploadUtil.directoryAccessToken(noSource);
            assertEquals(-1, notJson.getCode());
            assertEquals("返回内容无法转成JSON格式", notJson.getMessage());
        } finally {
            // Restores the shared base URL even when an assertion above fails, so the other tests
            // still reach the service.
            TangoUploadUtil.setBaseUrl(baseUrl);
        }
    }

    @Test
    public void uploadToTheSelfHostedNodeThenReadById() throws Exception {
        Map<String, Object> token = fileToken(TangoUploadUtil.SELF_NODE);

        ReturnWrapper<Map<String, Object>> uploaded = TangoUploadUtil.tangoUploadFile(token, file);

        assertEquals(0, uploaded.getCode());
        // The upload keeps the fileId that the token assigned, and reading by that id returns the
        // URL the upload reported.
        assertEquals(token.get("fileId"), uploaded.getData().get("fileId"));
        String fileUrl = (String) uploaded.getData().get("fileUrl");
        assertEquals(fileUrl, readFileById(token.get("fileId")));
        assertArrayEquals(CONTENT, get(fileUrl));
    }

    @Test
    public void uploadToOssTellsTheServiceThroughTheCallback() throws Exception {
        Map<String, Object> token = fileToken(TangoUploadUtil.OSS_NODE);

        ReturnWrapper<Map<String, Object>> uploaded = TangoUploadUtil.tangoUploadFile(token, file);

        assertEquals(0, uploaded.getCode());
        assertEquals(token.get("fileId"), uploaded.getData().get("fileId"));
        // Object-storage file paths drop the token's leading slash: /loan/contracts/2026/x.pdf
        // becomes loan/contracts/2026/x.pdf.
        assertEquals(((String) token.get("mappingPath")).substring(1), uploaded.getData().get("filePath"));
        assertArrayEquals(CONTENT, get((String) uploaded.getData().get("fileUrl")));
        assertArrayEquals(CONTENT, get(readFileById(token.get("fileId"))));

        // Uploading with a directory token keeps the file's real name under loan/images/ and
        // yields a new fileId, different from the file token's.
        ReturnWrapper<Map<String, Object>> intoDirectory = TangoUploadUtil.tangoUploadFile(directoryToken("loan"), file);
        assertEquals(0, intoDirectory.getCode());
        assertEquals("loan/images/" + file.getName(), intoDirectory.getData().get("filePath"));
        Object newFileId = intoDirectory.getData().get("fileId");
        assertNotNull(newFileId);
        assertNotEquals(token.get("fileId"), newFileId);
        assertArrayEquals(CONTENT, get(readFileById(newFileId)));

        Map<String, Object> noLeadingSlash = directoryToken("loan");
        noLeadingSlash.put("mappingPath", "loan/scans/*");
        assertEquals("loan/scans/" + file.getName(), TangoUploadUtil.tangoUploadFile(noLeadingSlash, file).getData().get("filePath"));
    }

    @Test
    public void aFailedOssUploadIsNoSuccess() throws Exception {
        Map<String, Object> unreachable = fileToken(TangoUploadUtil.OSS_NODE);
        try (ServerSocket closed = new ServerSocket(0)) {
            unreachable.put("endpoint", "http://127.0.0.1:" + closed.getLocalPort());
        }
        // An unreachable endpoint makes tangoUploadFile return null rather than a wrapper with an
        // error code.
        assertNull(TangoUploadUtil.tangoUploadFile(unreachable, file));

        Map<String, Object> noCredentials = fileToken(TangoUploadUtil.OSS_NODE);
        // A token without securityToken also gives null, the same as a failed upload.
        noCredentials.remove("securityToken");
        assertNull(TangoUploadUtil.tangoUploadFile(noCredentials, file));
    }

    @Test
    public void aRequestsUuidPathKeepsTheDotAndItsUnsetFlagsReadFalse() {
        FileTokenRequestDTO request = new FileTokenRequestDTO();
        request.setSource("loan");
        request.setDirectory("contracts");
        request.setName("Report.PDF");

        // Joins source, directory and the given id with slashes and adds the name's suffix in
        // lower case, keeping the dot: Report.PDF with u1 gives loan/contracts/u1.pdf.
        assertEquals("loan/contracts/u1.pdf", request.getUUIDFullPath("u1"));
        assertFalse(request.isOverride());
        assertFalse(request.isSaveAsRealName());
    }

    @Test
    public void uploadFromUrlGoesToOssOnly() throws Exception {
        // A file: URL of the temp file serves as the source, which the util reads like any other
        // URL.
        String url = file.toURI().toURL().toString();
        Map<String, Object> directory = directoryToken("web");

        ReturnWrapper<Map<String, Object>> byString = TangoUploadUtil.tangoUploadFile(directory, url);
        ReturnWrapper<Map<String, Object>> byUrl = TangoUploadUtil.tangoUploadFile(directoryToken("web"), new URL(url), "renamed.pdf");

        // The String form takes the name from the last segment of the URL's path, while the URL
        // form stores the file under the name it is given.
        assertEquals("web/images/" + file.getName(), byString.getData().get("filePath"));
        assertEquals("web/images/renamed.pdf", byUrl.getData().get("filePath"));
        assertArrayEquals(CONTENT, get((String) byUrl.getData().get("fileUrl")));
        // A token for the self-hosted node gives null for a URL source; only object storage
        // accepts one.
        assertNull(TangoUploadUtil.tangoUploadFile(fileToken(TangoUploadUtil.SELF_NODE), url));
    }

    @Test
    public void readByFilePathGivesAPresignedUrl() throws Exception {
        Map<String, Object> token = fileToken(TangoUploadUtil.OSS_NODE);
        TangoUploadUtil.tangoUploadFile(token, file);

        // The path passed is the object key, which is the mappingPath without its leading slash.
        String url = TangoUploadUtil.readFileByFilePath(token, ((String) token.get("mappingPath")).substring(1));

        assertTrue(url, url.contains("Signature="));
        assertArrayEquals(CONTENT, get(url));
    }
}
