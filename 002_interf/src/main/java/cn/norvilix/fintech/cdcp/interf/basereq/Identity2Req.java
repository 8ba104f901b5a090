package cn.norvilix.fintech.cdcp.interf.basereq;

import lombok.Data;

/**
 * @Description 二要素(证件号码、姓名)请求
 **/
@Data
public class Identity2Req extends BaseReq {
    //证件号码
    private String idNo;
    //姓名
    private String name;

}
