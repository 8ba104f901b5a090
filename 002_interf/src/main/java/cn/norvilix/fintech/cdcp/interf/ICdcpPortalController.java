/*
 * Declares a Feign client for portal administration of products, channels and product types, plus
 * read-only lookups of record and order details, all posted as JSON to paths under
 * /cdcp/openapi/cdcpPortalQuery/. Write calls (add, delete, update) send a whole DTO and get an
 * int back. Single-item reads take either a DTO or a Map<String,String> of filters and return one
 * DTO. List reads take a Map<String,Object> and return a PageDto of DTOs. Nothing is kept between
 * calls, and each method is one independent HTTP request that Feign builds from its annotations.
 */
package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.dto.ZxChannelDto;
import cn.norvilix.fintech.cdcp.interf.dto.ZxOrderDetailDto;
import cn.norvilix.fintech.cdcp.interf.dto.ZxProductDto;
import cn.norvilix.fintech.cdcp.interf.dto.ZxProductTypeDto;
import cn.norvilix.fintech.cdcp.interf.dto.ZxRecordDetailDto;
import cn.norvilix.fintech.framework.PageDto;

import feign.Headers;
import feign.RequestLine;

import java.util.Map;

/**
 * Channels, product types, record details and order details each follow one pattern: a ...ByParam
 * lookup returns one object from string filters, and a ...List lookup returns a page from a
 * mixed-type map. A new entity can take the same shape with the matching map types. Lookups by
 * key, such as getZxProductById and getChannel, take the full DTO instead of a bare id, so the key
 * travels inside the DTO body.
 */
public interface ICdcpPortalController {

    /**
     * 新增zx产品
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/addZxProduct")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    int addZxProduct(ZxProductDto entity);
    /**
     * 删除zx产品
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/delZxProduct")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    int delZxProduct(ZxProductDto entity);
    /**
     * 更新zx产品
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/uptZxProduct")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    int uptZxProduct(ZxProductDto entity);

    /**
     * Product search with no Javadoc of its own. The Map<String,Object> becomes the request body,
     * so its keys must match the names the server reads for the match text and paging. A PageDto
     * of ZxProductDto comes back. Object values let paging numbers sit beside text filters in one
     * map.
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/findListByLike")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    PageDto<ZxProductDto> findListByLike(Map<String, Object> params);

    /**
     * zx根据id获取zx产品信息
     * @param entity 产品实体
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/getZxProductById")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    ZxProductDto getZxProductById(ZxProductDto entity);

    /**
     * 获取渠道信息
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/getChannel")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    ZxChannelDto getChannel(ZxChannelDto dto);

    /**
     * 获取渠道信息
     * @param params 参数
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/getChannelByParam")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    ZxChannelDto getChannelByParam(Map<String,String> params);


    /**
     * 获取渠道列表信息
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/getChannelList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    PageDto<ZxChannelDto> getChannelList(Map<String,Object> params);

    /**
     * 更新渠道信息
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/updateChannel")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    int updateChannel(ZxChannelDto entity);

    /**
     * 新增渠道信息
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/addChannel")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    int addChannel(ZxChannelDto entity);

    /**
     * 更新渠道状态
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/delChannel")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    int delChannel(ZxChannelDto entity);

    /**
     * 新增中信产品类型信息
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/addProductType")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    int addProductType(ZxProductTypeDto entity);

    /**
     * 删除中信产品类型信息（实际使用是更新开始更新状态为false）
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/delProductType")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    int delProductType(ZxProductTypeDto entity);

    /**
     * 更新中信产品类型信息
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/updateProductType")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    int updateProductType(ZxProductTypeDto entity);

    /**
     * 获取中信产品类型信息
     * @param params 参数
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/getProductTypeByParam")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    ZxProductTypeDto getProductTypeByParam(Map<String,String> params);


    /**
     * 获取中信产品类型列表信息
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/getProductTypeList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    PageDto<ZxProductTypeDto> getProductTypeList(Map<String,Object> params);

    /**
     * 获取中信记录明细信息
     * @param params 参数
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/getRecordDetailByParam")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    ZxRecordDetailDto getRecordDetailByParam(Map<String,String> params);


    /**
     * 获取中信记录明细列表信息
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/getRecordDetailList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    PageDto<ZxRecordDetailDto> getRecordDetailList(Map<String,Object> params);

    /**
     * 获取中信订单明细信息
     * @param params 参数
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/getOrderDetailByParam")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    ZxOrderDetailDto getOrderDetailByParam(Map<String,String> params);


    /**
     * 获取中信订单明细列表信息
     */
    @RequestLine("POST /cdcp/openapi/cdcpPortalQuery/getOrderDetailList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    PageDto<ZxOrderDetailDto> getOrderDetailList(Map<String,Object> params);

}
