package cn.norvilix.fintech.cdcp.interf.req.qianhai;

import cn.norvilix.fintech.cdcp.interf.basereq.BaseReq;

import lombok.Data;

/**
 * @Description 前海联系人信息查询请求
 **/
@Data
public class QhRelatedPersonReq extends BaseReq {
    //姓名
    private String name;
    //手机号
    private String mobileNo;
    //联系人姓名
    private String relatedName;
    //联系人手机号
    private String relatedMobileNo;

}
