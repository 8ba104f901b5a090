/*
 * Carries the product number and application number for service requests as plain mutable fields.
 * The Swagger annotations publish them in the API docs as loanType and appId. Neither field is
 * validated, so either may be null.
 */
package cn.norvilix.fintech.cdcp.interf.basereq;

import io.swagger.annotations.ApiModelProperty;

/**
 * @Description 服务请求基类
 */
public class BaseReq {

    /**
     * 产品号
     */
    @ApiModelProperty(value = "产品号", name = "loanType")
    private String loanType ;
    /**
     * 应用号
     */
    @ApiModelProperty(value = "应用号", name = "appId")
    private String appId ;


    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

}
