package cn.norvilix.fintech.cdcp.interf.dto;

import lombok.Data;

/**
 * @Description 中信记录明细
 **/
@Data
public class ZxRecordDetailDto {
    //主键
    private Long id;
    //订单号
    private String orderNo;
    //姓名
    private String name;
    //证件号码
    private String idNo;

}
