package cn.norvilix.fintech.devcenter.openapi.client;

/**
 * 对OpenApi响应进行监听的接口
 *
 */
public interface OpenApiResponseListener {

    /**
     * 监听响应
     *
     * @param content 响应内容(json字符串)
     */
    void listen(String content);

}
