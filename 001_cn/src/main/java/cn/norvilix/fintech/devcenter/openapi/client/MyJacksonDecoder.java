/*
 * Decodes a platform response in three steps. It reads the whole body as text, parses it as an
 * OpenApiResult envelope and checks its RSA signature against the platform public key. It then
 * lets the parent Jackson decoder turn the envelope's data string into the requested type. Each
 * raw body also goes to the optional response listener before parsing. A response code other than
 * "0" or "000000" ends in ApiInvokeException, which carries whatever data was decoded.
 */
package cn.norvilix.fintech.devcenter.openapi.client;

import cn.norvilix.fintech.devcenter.openapi.client.util.ClientInitUtil;
import cn.norvilix.fintech.devcenter.openapi.client.util.RSAUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import feign.Response;
import feign.jackson.JacksonDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

/**
 * 重写后的解码器
 */
public class MyJacksonDecoder extends JacksonDecoder {

    private ObjectMapper om = new ObjectMapper();
    private DeveloperProperties developerProperties;

    /**
     * 构造函数
     *
     * @param developerProperties 开发者属性
     */
    public MyJacksonDecoder(DeveloperProperties developerProperties) {
        super();
        // Unknown fields in the envelope are ignored rather than failing readValue.
        om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        this.developerProperties = developerProperties;
    }

    /**
     * 对响应进行解码
     *
     * @param response 响应
     * @param type     类型
     * @return 解码结果(即业务数据)
     * @throws IOException 异常
     */
    @Override
    public Object decode(Response response, Type type) throws IOException {
        // 解析获取响应体字符串
        BufferedReader bufferedReader = new BufferedReader(response.body().asReader());
        // Lines are joined without separators, so the line breaks in a body of '{"a":' and '1}'
        // are dropped and it becomes '{"a":1}'.
        StringBuilder sBuilder = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            sBuilder.append(line);
        }
        String content = sBuilder.toString();

        // 监听器监听到报文
        this.listen(content);

        // 将响应体字符串转成OpenApiResult
        OpenApiResult openApiResult = om.readValue(content, OpenApiResult.class);

        // 验签
        verifySign(openApiResult);

        // 值为业务数据对象 或 null
        Object object = null;
        // 仅对带签名(已通过验签)的响应解析业务数据
        boolean signed = openApiResult.getSign() != null && !"".equals(openApiResult.getSign());
        // Data is decoded only when the envelope has a sign, which verifySign has accepted by now;
        // the parent decoder sees a copy of the response whose body is only the data string.
        if (signed && openApiResult.getData() != null && !"".equals(openApiResult.getData())) {
            // 设置响应体为业务数据
            Response newRsp = response.toBuilder().body(openApiResult.getData(), Charset.forName("UTF-8")).build();
            // 通过父类的解码得到的业务数据(即json对应的Java对象实例)
            object = super.decode(newRsp, type);
        }

        // For an unsigned "999999" envelope verifySign returns early and object stays null, so
        // this check throws ApiInvokeException with null data.
        if (!"0".equals(openApiResult.getRspCode()) && !"000000".equals(openApiResult.getRspCode())) {
            // 抛出api调用异常(包含了响应码，响应消息以及业务数据)
            throw new ApiInvokeException(openApiResult.getRspCode(), openApiResult.getRspMsg(), object);
        }
        // 正常,则直接返回业务对象
        return object;
    }

    /**
     * 对openApiResult的签名进行验证
     *
     * @param openApiResult api返回结果的通用结构
     */
    public void verifySign(OpenApiResult openApiResult) {
        // 原始签名字符串
        String origSignData = openApiResult.getRspCode() + openApiResult.getRspMsg() + (openApiResult.getData() == null ? "" : openApiResult.getData()) + openApiResult.getTimestamp();
        // The signed text is rspCode + rspMsg + data + timestamp, with null data taken as ""; "0",
        // "ok", "{}" and "123" give "0ok{}123", while a null rspMsg or timestamp joins as "null".
        try {
            // 签名信息为空且响应码不是999999则认为签名信息有问题
            if (openApiResult.getSign() == null || "".equals(openApiResult.getSign())) {
                // Only the "999999" code may arrive without a sign; any other unsigned envelope is
                // rejected.
                if (!"999999".equals(openApiResult.getRspCode())) {
                    throw new RuntimeException("签名不正确");
                } else {
                    return;
                }
            }
            // 校验签名
            boolean flag = RSAUtils.verify(origSignData.getBytes("UTF-8"), developerProperties.getPlatformPublicKey(), openApiResult.getSign());
            // 校验失败则抛出异常
            if (!flag) {
                throw new RuntimeException("签名不正确");
            }
        } catch (Exception e) {
            // Every failure here, including the "签名不正确" exceptions above, reaches the caller
            // wrapped as "验签失败".
            throw new RuntimeException("验签失败", e);
        }
    }

    /**
     * The listener gets the body serialized again by Jackson, that is, as a quoted and escaped
     * JSON string. In async mode each response starts a new thread. In sync mode the call runs
     * inline, and its exceptions are printed here rather than stopping decoding.
     */
    public void listen(String content) {
        try {
            OpenApiResponseListener openApiResponseListener = ClientInitUtil.getOpenApiResponseListener();
            if (openApiResponseListener != null) {
                if (ClientInitUtil.isAsyncListen()) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                openApiResponseListener.listen(om.writeValueAsString(content));
                            } catch (JsonProcessingException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } else {
                    try {
                        openApiResponseListener.listen(om.writeValueAsString(content));
                    } catch (JsonProcessingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
