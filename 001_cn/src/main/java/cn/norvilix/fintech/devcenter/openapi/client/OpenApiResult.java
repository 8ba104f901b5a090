/*
 * Response envelope returned by the platform: a response code and message, the business result as
 * JSON text, a millisecond timestamp kept as a string, and a signature over all four together.
 */
package cn.norvilix.fintech.devcenter.openapi.client;

/**
 * api返回结果的通用结构(响应报文)
 */
public class OpenApiResult {

    /**
     * 响应码
     */
    private String rspCode;

    /**
     * 响应消息
     */
    private String rspMsg;

    /**
     * 业务数据json字符串
     */
    private String data;

    /**
     * 时间戳(毫秒)
     */
    private String timestamp;

    /**
     * 对 rspCode + rspMsg + data + timestamp 的签名
     */
    private String sign;

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public String getData() {
        return data;
    }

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

    /**
     * The client checks this value with the platform public key; in the tests a failed check
     * surfaces as a DecodeException with the message 验签失败.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }
}
