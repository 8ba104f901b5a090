/*
 * Request envelope sent to the platform: the app id, the business parameters already serialized as
 * JSON text, a millisecond timestamp kept as a string, and a signature over those three values.
 */
package cn.norvilix.fintech.devcenter.openapi.client;

/**
 * api请求参数的通用结构(请求报文)
 */
public class OpenApiParam {

    /**
     * 应用号
     */
    private String appId;

    /**
     * 业务请求参数json字符串
     */
    private String data;

    /**
     * 时间戳(毫秒)
     */
    private String timestamp;

    /**
     * 对 appId + data + timestamp 的签名
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getData() {
        return data;
    }

    /**
     * Holds JSON text, not an object; a method with no business argument sends the JSON literal
     * null here.
     */
    public void setData(String data) {
        this.data = data;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
