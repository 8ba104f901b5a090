/*
 * Static HTTP helpers on Apache HttpClient: a JSON POST and a plain GET over one shared client, a
 * URL-to-file download, and a multipart upload that maps a JSON reply into a ReturnWrapper.
 * postRequeset and getRequeset return the response body as a string. They return an empty string
 * for a null response, a missing entity or any exception. postFile creates and closes its own
 * default client on every call and reports failure as code -1 in the wrapper. closeQuietly is the
 * shared close step that ignores IOException.
 */
package cn.norvilix.fintech.tango.sdk.client.util;

import cn.norvilix.fintech.tango.sdk.client.dto.ReturnWrapper;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpRequestUtil {

    /**
     * Shared by postRequeset and getRequeset; it is built once in the static block and never
     * closed here.
     */
    private static CloseableHttpClient httpClient = null;

    static {

        // Both values are in milliseconds, so connecting and waiting for data each give up after
        // 15 seconds.
        RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(15000).setSocketTimeout(15000)
                .build();

        httpClient = HttpClients.custom().setDefaultRequestConfig(requestConfig).build();

    }


    public static String postRequeset(String url, String content) {

        CloseableHttpResponse resp = null;
        try {

            HttpPost post = new HttpPost(url);
            // The body is encoded as UTF-8 and sent chunked, so no Content-Length header is set.
            StringEntity entity = new StringEntity(content, Constants.UTF8);
            entity.setChunked(true);
            post.setEntity(entity);
            post.setHeader("Content-Type", "application/json");
            resp = httpClient.execute(post);
            if (resp == null) {
                return "";
            }
            HttpEntity ent = resp.getEntity();
            if (ent == null) {
                System.out.println("post response is empty");
                return "";
            }
            // The status code is not checked, so an error body from the server is returned the
            // same way as a success body. The entity is read in full here, before finally closes
            // the response.
            return EntityUtils.toString(ent);
        } catch (Exception e) {
            System.out.println("post exception: " + e.getMessage());
            return "";
        } finally {
            if (resp != null) {
                try {
                    resp.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Follows the same flow as postRequeset but sends no body; its failure logs carry the URL
     * instead of the exception message.
     */
    public static String getRequeset(String url) {

        CloseableHttpResponse resp = null;
        try {

            HttpGet httpGet = new HttpGet(url);
            resp = httpClient.execute(httpGet);
            if (resp == null) {
                return "";
            }
            HttpEntity ent = resp.getEntity();
            if (ent == null) {
                System.out.println("get response is empty ,url:"+url);
                return "";
            }
            return EntityUtils.toString(ent);

        } catch (Exception e) {
            System.out.println("get exception ,url:"+url);
            return "";
        } finally {
            if (resp != null) {
                try {
                    resp.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Buffers the whole stream in memory, then writes it to a fixed local path, replacing any file
     * already there, and returns that File. It returns null on a malformed URL or any I/O error.
     */
    public static File downloadPicture(String pictureUrl) {
        URL url = null;
        DataInputStream dataInputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            url = new URL(pictureUrl);
            dataInputStream = new DataInputStream(url.openStream());

            String imageName ="D:/download.jpg";

            fileOutputStream = new FileOutputStream(new File(imageName));

            ByteArrayOutputStream output = new ByteArrayOutputStream();

            byte[] buffer = new byte[1024];
            int length;

            while ((length = dataInputStream.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            fileOutputStream.write(output.toByteArray());
            // On success these closes run first, and the closeQuietly calls in finally cover the
            // exception paths.
            dataInputStream.close();
            fileOutputStream.close();

            return new File(imageName);

        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(dataInputStream);
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Package-private and null-tolerant; used by downloadPicture and postFile.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }


    /**
     * Sends file as the part named "file" and each params entry as a UTF-8 text part. An empty map
     * sends the file alone. On HTTP 200, code, message and the data object come from the JSON
     * reply. Any other status gives code -1 with a network-failure message. An exception gives
     * code -1 and "上传失败"; this covers a non-String param value, a non-JSON body or a missing data
     * key, and it overwrites any code that was already set.
     */
    public static ReturnWrapper<Map<String,Object>> postFile(String uploadUrl, Map<String, Object> params, File file)
            throws ClientProtocolException, IOException {

        ReturnWrapper<Map<String,Object>> returnWrapper = new ReturnWrapper<>();
        String result = "";
        HttpPost httpPost = new HttpPost(uploadUrl);
        // Created fresh on each call, so the shared client's 15-second timeouts do not apply here.
        CloseableHttpClient client = HttpClients.createDefault();
        try {
            MultipartEntityBuilder builder = MultipartEntityBuilder.create()
                    .setCharset(Charset.forName("UTF-8"))
                    .setMode(HttpMultipartMode.BROWSER_COMPATIBLE)
                    .addBinaryBody("file", file);

            Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
            while (it.hasNext()) {
                Entry<String, Object> entry = it.next();
                builder.addPart(
                        entry.getKey(),
                        new StringBody((String) entry.getValue(), ContentType.create("text/plain", Consts.UTF_8))
                );
            }
            HttpEntity reqEntity = builder.build();
            httpPost.setEntity(reqEntity);
            // The response is released through releaseConnection and the client close in finally.
            CloseableHttpResponse response = client.execute(httpPost);
            System.out.println("uploadUrl:"+uploadUrl+"  ,status:"+response.getStatusLine());
            result = EntityUtils.toString(response.getEntity(), "utf-8");
            JSONObject  jsonObject= new JSONObject(result);
            System.out.println("uploadUrl:"+uploadUrl+"  ,body:"+result);
            if (response.getStatusLine().getStatusCode() == 200) {
                System.out.println("上传成功");
                // Expects code to be a JSON integer and message a string; any other type throws
                // ClassCastException, and the catch turns that into code -1.
                returnWrapper.setCode((Integer)jsonObject.get("code"));
                returnWrapper.setMessage((String)jsonObject.get("message"));

                returnWrapper.setData(jsonObject.getJSONObject("data").toMap());

            } else {
                returnWrapper.setCode(-1);
                returnWrapper.setMessage("网络异常，上传失败");
                System.out.println("协议文件上传失败:");
            }

        } catch (Exception ex) {
            returnWrapper.setCode(-1);
            returnWrapper.setMessage("上传失败");
            ex.printStackTrace();
        } finally {
            httpPost.releaseConnection();
            closeQuietly(client);
            // Returning from finally discards anything thrown in the try, so the declared checked
            // exceptions never reach the caller and a wrapper is always returned.
            return returnWrapper;
        }
    }

}
