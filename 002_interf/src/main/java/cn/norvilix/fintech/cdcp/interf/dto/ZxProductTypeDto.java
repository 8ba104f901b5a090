package cn.norvilix.fintech.cdcp.interf.dto;

import lombok.Data;

/**
 * @Description 中信产品类型
 **/
@Data
public class ZxProductTypeDto {
    //主键
    private Long id;
    //类型编码
    private String typeCode;
    //类型名称
    private String typeName;
    //状态(删除即置为false)
    private Boolean status;

}
