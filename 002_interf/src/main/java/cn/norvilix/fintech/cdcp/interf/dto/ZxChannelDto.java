package cn.norvilix.fintech.cdcp.interf.dto;

import lombok.Data;

/**
 * @Description 渠道
 **/
@Data
public class ZxChannelDto {
    //主键
    private Long id;
    //渠道编码
    private String channelCode;
    //渠道名称
    private String channelName;
    //状态(删除即置为false)
    private Boolean status;

}
