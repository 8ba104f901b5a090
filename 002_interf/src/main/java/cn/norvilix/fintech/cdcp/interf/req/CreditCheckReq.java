package cn.norvilix.fintech.cdcp.interf.req;

import cn.norvilix.fintech.cdcp.interf.basereq.BaseReq;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * @Description 单项授信检查请求
 **/
@Data
public class CreditCheckReq extends BaseReq {
    //身份证号码
    @NotNull(message = "证件号码不能为空")
    private String cardId;
    //姓名
    @NotNull(message = "姓名不能为空")
    private String name;
    //手机号
    @NotNull(message = "手机号码不能为空")
    private String cell;

}
