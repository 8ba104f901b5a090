package cn.norvilix.fintech.cdcp.interf.req.qianhai;

import cn.norvilix.fintech.cdcp.interf.basereq.BaseReq;

import lombok.Data;

/**
 * @Description 前海职业查询请求
 **/
@Data
public class QhWorkUintReq extends BaseReq {
    //姓名
    private String name;
    //单位编号
    private String workUnitNo;

}
