package cn.norvilix.fintech.cdcp.interf.req.qianhai;

import cn.norvilix.fintech.cdcp.interf.basereq.BaseReq;

import lombok.Data;

/**
 * @Description 前海地址信息查询请求
 **/
@Data
public class QhAddressCreditReq extends BaseReq {
    //证件号码
    private String idNo;
    //姓名
    private String name;
    //地址
    private String address;

}
