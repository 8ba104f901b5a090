/*
 * Declares a Feign client with one credit-assessment lookup, which posts an Identity2Req to
 * /cdcp/openapi/xy/xinyanQuery.
 */
package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.basereq.Identity2Req;

import feign.Headers;
import feign.RequestLine;

public interface IXinyanQueryController {
    /**
     * 芝麻信用评估结果详细内容（信烟）api
     */
    @RequestLine("POST /cdcp/openapi/xy/xinyanQuery")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    String xinyanCreditQuery(Identity2Req req);
}
