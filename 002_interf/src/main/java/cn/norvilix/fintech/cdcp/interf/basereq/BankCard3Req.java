package cn.norvilix.fintech.cdcp.interf.basereq;

import lombok.Data;

/**
 * @Description 银行卡三要素(证件号码、姓名、银行卡号)请求
 **/
@Data
public class BankCard3Req extends BaseReq {
    //证件号码
    private String idNo;
    //姓名
    private String name;
    //银行卡号
    private String bankCardNo;

}
