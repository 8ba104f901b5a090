/*
 * Declares a Feign client for three remote lookups under /cdcp/openapi/bj/. Each one is sent as a
 * POST with an Identity3Req body and a JSON content type.
 */
package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.basereq.Identity3Req;

import feign.Headers;
import feign.RequestLine;

/**
 * Each method returns the response body as an unparsed String, so the caller does its own parsing.
 */
public interface IBingjianController {
    /**
     * 探针查询申请信息接口
     */
    @RequestLine("POST /cdcp/openapi/bj/tanzhenQuery")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    String tanzhenQuery(Identity3Req req);
    
    /**
     * 慧眼查询
     */
    @RequestLine("POST /cdcp/openapi/bj/huiyanQuery")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    String huiyanQuery(Identity3Req req);

    /**
     * 火眸查询
     */
    @RequestLine("POST /cdcp/openapi/bj/huomouQuery")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    String huomouQuery(Identity3Req req);
}
