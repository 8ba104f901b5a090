package cn.norvilix.fintech.cdcp.interf.req.qianhai;

import cn.norvilix.fintech.cdcp.interf.basereq.BaseReq;

import lombok.Data;

/**
 * @Description 前海央行反欺诈评级查询请求
 **/
@Data
public class QhCheatInfoReq extends BaseReq {
    //证件号码
    private String idNo;
    //姓名
    private String name;
    //手机号
    private String mobileNo;

}
