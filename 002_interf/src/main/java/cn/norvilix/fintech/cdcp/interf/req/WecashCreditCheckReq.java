package cn.norvilix.fintech.cdcp.interf.req;

import cn.norvilix.fintech.cdcp.interf.basereq.BaseReq;

import lombok.Data;

/**
 * @Description wecash反欺诈规则引擎决策请求
 **/
@Data
public class WecashCreditCheckReq extends BaseReq {
    //身份证号码
    private String cardId;
    //姓名
    private String name;
    //手机号
    private String cell;

}
