package cn.norvilix.fintech.devcenter.openapi.client;

/**
 * 对OpenApi请求进行监听的接口
 *
 */
public interface OpenApiRequestListener {

    /**
     * 监听请求
     *
     * @param content 请求内容(json字符串)
     */
    void listen(String content);

}
