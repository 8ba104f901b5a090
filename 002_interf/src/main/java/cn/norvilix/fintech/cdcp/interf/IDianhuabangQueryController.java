/*
 * Declares a Feign client for three call-activity counts under /cdcp/openapi/dhb/, each posting an
 * Identity3Req as JSON.
 */
package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.basereq.Identity3Req;

import feign.Headers;
import feign.RequestLine;

/**
 * Each method returns the response body as a String. The 60-day window and the call direction
 * depend only on which endpoint is called.
 */
public interface IDianhuabangQueryController {
    /**
     * 查询申请期间通话频繁的联系人数
     */
    @RequestLine("POST /cdcp/openapi/dhb/cFTimeCheck")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    String cFTimeCheck(Identity3Req req);

    /**
     * 查询60天内呼入次数
     */
    @RequestLine("POST /cdcp/openapi/dhb/c60TimesCheck")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    String c60TimesCheck(Identity3Req req);

    /**
     * 查询60天内呼出次数
     */
    @RequestLine("POST /cdcp/openapi/dhb/y60TimesCheck")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    String y60TimesCheck(Identity3Req req);
}
