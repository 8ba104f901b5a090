/*
 * Models an authorisation request that carries the applicant's identity, mobile number, bank card
 * and authentication type as plain get/set fields. The required = true setting in
 * @ApiModelProperty only marks a field as mandatory in the generated Swagger docs. Nothing in this
 * class enforces it, so every setter accepts null or empty values, and any check for them must
 * happen where the request is received.
 */
package cn.norvilix.fintech.cdcp.interf.req.qianhai;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 前海授信请求
 */
public class QhAppraiseCreditReq {

    /**
     * 应用号
     */
    @ApiModelProperty(value = "应用号", name = "appId", required = true)
    private String appId;
    /**
     * 证件号码
     */
    @ApiModelProperty(value = "证件号码", name = "idNo", required = true)
    private String idNo;
    /**
     * 手机号
     */
    @ApiModelProperty(value = "手机号", name = "mobileNo", required = true)
    private String mobileNo;
    /**
     * 姓名
     */
    @ApiModelProperty(value = "姓名", name = "name", required = true)
    private String name;
    /**
     * 银行卡号
     */
    @ApiModelProperty(value = "银行卡号", name = "bankCardNo", required = true)
    private String bankCardNo;

    /**
     * Documented as required, but its allowed values are not defined here, so any string is stored
     * as given.
     */
    @ApiModelProperty(value = "鉴权类型", name = "authType", required = true)
    private String authType;


    /**
     * The only field not marked required in the docs, so API consumers may omit it and it then
     * stays null.
     */
    @ApiModelProperty(value = "产品类型", name = "loanType")
    private String loanType;

    /**
     * Each accessor reads or writes its field directly, without trimming, format checks or
     * copying.
     */
    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

}
