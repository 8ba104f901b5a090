/*
 * Unchecked exception that gives a caller the response code, message and business data of a
 * refused API call.
 */
package cn.norvilix.fintech.devcenter.openapi.client;

/**
 * api调用异常(包含了响应码，响应消息以及业务数据)
 */
public class ApiInvokeException extends RuntimeException {

    /**
     * 响应码
     */
    private String code;

    /**
     * 响应消息
     */
    private String msg;

    /**
     * 业务数据
     */
    private Object data;

    public ApiInvokeException(String code, String msg, Object data) {
        // The message also goes to RuntimeException, so getMessage() returns the same text as
        // getMsg().
        super(msg);
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
