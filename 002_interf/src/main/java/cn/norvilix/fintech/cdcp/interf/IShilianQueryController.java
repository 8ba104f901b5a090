package cn.norvilix.fintech.cdcp.interf;

import cn.norvilix.fintech.cdcp.interf.req.shilian.ShiLianReq;

import feign.Headers;
import feign.RequestLine;

/**
 * Feign client for the shilian vehicle and housing lookups. Every method except login shares
 * ShiLianReq. login() takes no argument, so it POSTs with no body. Paths are matched literally, so
 * renaming getConstrutionViewInfoById must leave its path string as it stands.
 */
public interface IShilianQueryController {
    /**
     * 根据品牌获取车型接口
     * @param req 请求参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/shilianQuery/getConstruction")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String getConstruction(ShiLianReq req);

    /**
     * 获取车型属性配置
     * @param req 请求参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/shilianQuery/getConstrutionViewInfoById")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String getConstrutionViewInfoById(ShiLianReq req);

    /**
     * 车型接口获取车型评分
     */
    @RequestLine("POST /cdcp/openapi/shilianQuery/autoPriceByModel")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String autoPriceByModel(ShiLianReq req);
    
    /**
     * 根据楼盘名获取地址接口
     * @param req 请求参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/shilianQuery/getHouse")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String getHouse(ShiLianReq req);

    /**
     * 获取楼盘信息-1
     * @param req 请求参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/shilianQuery/getBuild")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String getBuild(ShiLianReq req);

    /**
     * 根据省份获取城市-2
     * @param req 请求参数
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/shilianQuery/getCityByProvince")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String getCityByProvince(ShiLianReq req);

    /**
     * 鉴权登录接口
     * @return String JSON对象
     */
    @RequestLine("POST /cdcp/openapi/shilianQuery/login")
    @Headers( { "Content-Type: application/json;charset=UTF-8" })
    String login();

}
