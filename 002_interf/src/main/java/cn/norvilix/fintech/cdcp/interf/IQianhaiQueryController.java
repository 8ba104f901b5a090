/*
 * Declares a Feign client for eleven credit and fraud lookups, posted as JSON to paths under
 * /cdcp/openapi/qianhaiQuery/. Each lookup returns the raw response body as a String for the
 * caller to parse. The requests fall into two groups. The first uses generic identity and
 * bank-card types from the basereq package. The second uses four request types dedicated to the
 * address, work-unit, related-person and cheat-info lookups. The calls are independent and need no
 * order or shared state.
 */
package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.basereq.BankCard3Req;
import cn.norvilix.fintech.cdcp.interf.basereq.Identity2Req;
import cn.norvilix.fintech.cdcp.interf.basereq.Identity4Req;
import cn.norvilix.fintech.cdcp.interf.req.qianhai.QhAddressCreditReq;
import cn.norvilix.fintech.cdcp.interf.req.qianhai.QhCheatInfoReq;
import cn.norvilix.fintech.cdcp.interf.req.qianhai.QhRelatedPersonReq;
import cn.norvilix.fintech.cdcp.interf.req.qianhai.QhWorkUintReq;

import feign.Headers;
import feign.RequestLine;

/**
 * Pick the request type by the fields a query needs, as the Javadoc tags show. Identity2Req
 * carries the required ID and the name for queries such as the multi-lender fraud and housing
 * lookups. Identity4Req serves the two queries that also require a bank card: risk grade and
 * bank-card API4. BankCard3Req serves the API3 query, which requires only the card. A method's
 * parameter type sets the JSON body the server receives, so change it only together with the
 * server endpoint it posts to.
 */
public interface IQianhaiQueryController {
    /**
     * 找出同一个地址多个身份证 多个手机号信息查询
     * @param req ID（必填）/NAME
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/addressTongQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String addressTongQuery(QhAddressCreditReq req);
    /**
     * 多乐分欺诈API
     * @param req ID（必填）/NAME
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/goodCreditMulQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String goodCreditMulQuery(Identity2Req req);
    /**
     * 风险评级API
     * @param req ID（必填）/NAME/BANKCARD（必填）
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/riskGradeQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String riskGradeQuery(Identity4Req req);

    /**
     * 级别评级-银行卡API3
     * @param req BANKCARD（必填）
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/goodCreditAppraiseBankCard3Query")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String goodCreditAppraiseBankCard3Query(BankCard3Req req);

    /**
     * 级别评级-银行卡API4
     * @param req ID（必填）/NAME/BANKCARD（必填）
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/goodCreditAppraiseBankCard4Query")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String goodCreditAppraiseBankCard4Query(Identity4Req req);

    /**
     * 级别评级_住房信息查询API
     * @param req ID（必填）/NAME
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/goodCreditAppraiseHouseQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String goodCreditAppraiseHouseQuery(Identity2Req req);

    /**
     * 级别评级-职业API
     * @param req 姓名、单位编号
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/goodCreditAppraiseWorkUnitQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String goodCreditAppraiseWorkUnitQuery(QhWorkUintReq req);

    /**
     * 级别评级-联系人信息API
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/goodCreditAppraiseRelatedPersonQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String goodCreditAppraiseRelatedPersonQuery(QhRelatedPersonReq req);

    /**
     * 级别评级-实名认证API
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/goodCreditAppraiseRealNameQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String goodCreditAppraiseRealNameQuery(Identity2Req req);

    /**
     * 金融服务征信-风险信息查询API
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/goodCreditRiskInfoQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String goodCreditRiskInfoQuery(Identity2Req req);

    /**
     * 央行反欺诈评级查询API
     */
    @RequestLine("POST /cdcp/openapi/qianhaiQuery/goodCreditCheatInfoQuery")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String goodCreditCheatInfoQuery(QhCheatInfoReq req);
}
