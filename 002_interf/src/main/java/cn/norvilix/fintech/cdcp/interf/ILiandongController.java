/*
 * Declares a Feign client with one lookup, which posts an Identity3Req as JSON to
 * /cdcp/openapi/ld/fengfanfenQuery.
 */
package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.basereq.Identity3Req;

import feign.Headers;
import feign.RequestLine;

public interface ILiandongController {
    /**
     * 联动吧查询
     */
    @RequestLine("POST /cdcp/openapi/ld/fengfanfenQuery")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    String fengfanfenQuery(Identity3Req req);
}
