/*
 * Holds listener settings in static fields that the encoder and decoder read on every request and
 * response, so a change applies to all clients, including ones already built. A null listener
 * turns that side off. asyncListen, true by default, makes each notification run on its own new
 * thread.
 */
package cn.norvilix.fintech.devcenter.openapi.client.util;

import cn.norvilix.fintech.devcenter.openapi.client.OpenApiRequestListener;
import cn.norvilix.fintech.devcenter.openapi.client.OpenApiResponseListener;

/**
 * 客户端初始化工具类
 */
public class ClientInitUtil {

    private static OpenApiRequestListener openApiRequestListener;
    private static OpenApiResponseListener openApiResponseListener;
    /**
     * When false, listeners run on the calling thread and their time adds to each request.
     */
    private static boolean asyncListen = true;

    public static OpenApiRequestListener getOpenApiRequestListener() {
        return openApiRequestListener;
    }

    /**
     * 用来设置请求监听器
     *
     * @param openApiRequestListener 请求监听器
     */
    public static void setOpenApiRequestListener(OpenApiRequestListener openApiRequestListener) {
        ClientInitUtil.openApiRequestListener = openApiRequestListener;
    }

    /**
     * @return 响应监听器
     */
    public static OpenApiResponseListener getOpenApiResponseListener() {
        return openApiResponseListener;
    }

    /**
     * 用来设置响应监听器
     *
     * @param openApiResponseListener 响应监听器
     */
    public static void setOpenApiResponseListener(OpenApiResponseListener openApiResponseListener) {
        ClientInitUtil.openApiResponseListener = openApiResponseListener;
    }

    public static boolean isAsyncListen() {
        return asyncListen;
    }

    /**
     * 设置是否异步监听
     *
     * @param asyncListen true或false
     */
    public static void setAsyncListen(boolean asyncListen) {
        ClientInitUtil.asyncListen = asyncListen;
    }
}
