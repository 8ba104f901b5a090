/*
 * Models a credit-check request. Lombok @Data generates its accessors, equals, hashCode and
 * toString. Bean Validation rejects a null ID number, name or phone number, but empty strings
 * still pass @NotNull.
 */
package cn.norvilix.fintech.cdcp.interf.req;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @Description 授信请求
 **/
@Data
public class CreditCheckReq2 {
    //APP号
    private String appId;
    //身份证号码
    @NotNull(message = "证件号码不能为空")
    private String cardId;
    //姓名
    @NotNull(message = "姓名不能为空")
    private String name;
    //手机号
    @NotNull(message = "手机号码不能为空")
    private String cell;
    //产品
    private String loanType;
    //渠道
    private String channel;
    /**
     * The four flag strings have no constraint, so each may be null or any value.
     */
    private String brFlag;
    private String geoFlag;
    private String pyFlag;
    private String jxlFlag;

}
