/*
 * Generic holder of a code, a message and typed data. Besides success, the upload tests see code 1
 * when the service refuses a request, and -1 when no reply arrives or the reply is not JSON.
 */
package cn.norvilix.fintech.tango.sdk.client.dto;

import java.io.Serializable;

/**
 * 通用返回结果: code 为0表示成功
 */
public class ReturnWrapper<T> implements Serializable {
    //返回码
    private int code;
    //返回信息
    private String message;
    //返回数据
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
