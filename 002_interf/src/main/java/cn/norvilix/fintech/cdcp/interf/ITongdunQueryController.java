package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.basereq.Identity3Req;

import feign.Headers;
import feign.RequestLine;

/**
 * Feign client for the tongdun queries. All four methods take the same Identity3Req and return the
 * response body as a String. Only the path posted to decides which check runs.
 */
public interface ITongdunQueryController {
    /**
     * 中国移动预授信评估服务
     * @param req JSON参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/tongdunQuery/preloanCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String preloanCheckQuery(Identity3Req req);
    
    /**
     * 凡贷欺诈
     * @param req JSON参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/tongdunQuery/fanqzfCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String fanqzfCheckQuery(Identity3Req req);
    
    /**
     * 凡贷同盾服务
     * @param req JSON参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/tongdunQuery/tongyfCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String tongyfCheckQuery(Identity3Req req);
    
    /**
     * 闲鱼贷贷天御查询服务、 闲鱼贷同盾
     * @param req JSON参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/tongdunQuery/xianjdCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String xianjdCheckQuery(Identity3Req req);
}
