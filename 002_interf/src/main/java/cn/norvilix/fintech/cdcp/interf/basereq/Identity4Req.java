package cn.norvilix.fintech.cdcp.interf.basereq;

import lombok.Data;

/**
 * @Description 四要素(证件号码、姓名、手机号、银行卡号)请求
 **/
@Data
public class Identity4Req extends BaseReq {
    //证件号码
    private String idNo;
    //姓名
    private String name;
    //手机号
    private String mobileNo;
    //银行卡号
    private String bankCardNo;

}
