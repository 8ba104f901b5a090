package cn.norvilix.fintech.framework;

import java.util.List;

import lombok.Data;

/**
 * @Description 分页结果
 **/
@Data
public class PageDto<T> {
    //页码(从1开始)
    private Integer pageNum;
    //每页条数
    private Integer pageSize;
    //总条数
    private Long total;
    //当前页记录
    private List<T> list;

}
