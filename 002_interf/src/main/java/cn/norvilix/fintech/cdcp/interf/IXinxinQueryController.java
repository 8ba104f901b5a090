/*
 * Declares a Feign client with a single credit-report lookup, which posts an Identity2Req to
 * /cdcp/openapi/xinxinQuery/xxRenhangCredit.
 */
package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.basereq.Identity2Req;

import feign.Headers;
import feign.RequestLine;

/**
 * The reply arrives as a plain String, and the caller parses it.
 */
public interface IXinxinQueryController {
    /**
     * 鑫鑫人行征信接口
     * @param req JSON参数
     * @return XinxinRenhangCreditRespDto JSON对象
     */
    @RequestLine("POST /cdcp/openapi/xinxinQuery/xxRenhangCredit")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String xxRenhangCredit(Identity2Req req);
}
