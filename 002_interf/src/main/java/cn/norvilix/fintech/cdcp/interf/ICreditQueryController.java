package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.req.CreditCheckReq;
import cn.norvilix.fintech.cdcp.interf.req.CreditCheckReq2;
import cn.norvilix.fintech.cdcp.interf.req.WecashCreditCheckReq;

import feign.Headers;
import feign.RequestLine;

/**
 * Feign client for the credit checks. Each method POSTs its request as JSON and returns the
 * response body as a String. The path, not the method name, is the contract with the server. For
 * example, unionScore103000CheckQuery and unionScore311000CheckQuery post to /unionScore103000 and
 * /unionScore311000. Renaming a method is harmless, but editing a path string changes which
 * endpoint is called. Most checks share CreditCheckReq. wecashCreditCheckQuery takes
 * WecashCreditCheckReq and creditQueryByChannel takes CreditCheckReq2, so those two cannot be
 * called with the shared request type. creditQueryAll and creditQueryByChannel return combined
 * results whose fields are described by the individual check methods. Every method declares the
 * same UTF-8 JSON Content-Type, so the configured encoder must produce a body that matches that
 * header.
 */
public interface ICreditQueryController {
    /**
     * 电话检查
     * @param req 检查参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/telCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String telCheckQuery(CreditCheckReq req);
    
    /**
     * 身份证信息检查服务
     * @param req 检查参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/idCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String idCheckQuery(CreditCheckReq req);
    
    /**
     * 风险电话检查
     * @param req 检查参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/telStatusCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String telStatusCheckQuery(CreditCheckReq req);
    
    /**
     * 电话状态检查服务
     * @param req 检查参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/telPeriodCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String telPeriodCheckQuery(CreditCheckReq req);
    
    /**
     * 社会关联度检查服务
     * @param req 查询参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/orgsStatisticsCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String orgsStatisticsCheckQuery(CreditCheckReq req);
    
    /**
     * 关注名单检查
     * @param req 检查参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/watchListCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String watchListCheckQuery(CreditCheckReq req);
    
    /**
     * 失信被执行人检查
     * @param req 查询参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/executionCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String executionCheckQuery(CreditCheckReq req);
    
    /**
     * 银行卡反欺诈评估服务
     * @param req 查询参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/brCreditPointCheck")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String brCreditPointCheck(CreditCheckReq req);

    /**
     * 聚信立数据获取接口
     * @param req 查询参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/jxlCreditCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String jxlCreditCheckQuery(CreditCheckReq req);

    /**
     * 黑名单历史查询拒绝次数接口
     * @param req 查询参数
     * @return 拒绝次数
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/beQueryCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String beQueryCheckQuery(CreditCheckReq req);

    /**
     * wecash反欺诈规则引擎决策服务
     * @param req 调用参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/wecashCreditCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String wecashCreditCheckQuery(WecashCreditCheckReq  req);

    /**
     * 具体数据详细信息查看于对应接口内查看
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/creditQueryAll")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String creditQueryAll(CreditCheckReq  req);

    /**
     * 具体数据详细信息查看于渠道接口内查看
     * @param req 请求参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/creditQueryByChannel")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String creditQueryByChannel(CreditCheckReq2  req);

    /**
     * 获取法院详单查询
     * @param req 请求参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/courtDetailCheckQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String courtDetailCheckQuery(CreditCheckReq  req);

    /**
     * 中国联通短信评分查询接口
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/unionScore103000")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String unionScore103000CheckQuery(CreditCheckReq req);

    /**
     * 联通入网时长评分结果查询接口
     */
    @RequestLine("POST /cdcp/openapi/creditQuery/unionScore311000")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String unionScore311000CheckQuery(CreditCheckReq req);
}
