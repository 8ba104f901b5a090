package cn.norvilix.fintech.cdcp.interf.basereq;

import lombok.Data;

/**
 * @Description 三要素(证件号码、姓名、手机号)请求
 **/
@Data
public class Identity3Req extends BaseReq {
    //证件号码
    private String idNo;
    //姓名
    private String name;
    //手机号
    private String mobileNo;

}
