/*
 * Serializable holder for a callback URL and two POST body strings, one for images and one for
 * other files. It has only getters and setters, so nothing here sends a callback or checks the
 * values.
 */
package cn.norvilix.fintech.tango.sdk.client.dto;

import java.io.Serializable;

public class OssCallback implements Serializable {
    //回调地址
    private String callbackUrl;
    // 回调POST请求消息体中的图片参数
    private String imageCallbackBody;
    // 回调POST请求消息体中的文件参数
    private String fileCallbackBody;

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getImageCallbackBody() {
        return imageCallbackBody;
    }

    public void setImageCallbackBody(String imageCallbackBody) {
        this.imageCallbackBody = imageCallbackBody;
    }

    public String getFileCallbackBody() {
        return fileCallbackBody;
    }

    public void setFileCallbackBody(String fileCallbackBody) {
        this.fileCallbackBody = fileCallbackBody;
    }
}
