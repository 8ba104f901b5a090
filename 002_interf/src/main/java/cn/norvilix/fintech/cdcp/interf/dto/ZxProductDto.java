package cn.norvilix.fintech.cdcp.interf.dto;

import lombok.Data;

/**
 * @Description zx产品
 **/
@Data
public class ZxProductDto {
    //主键
    private Long id;
    //产品编码
    private String productCode;
    //产品名称
    private String productName;

}
