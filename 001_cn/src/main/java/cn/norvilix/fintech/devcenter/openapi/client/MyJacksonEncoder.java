/*
 * Encodes a request by serializing the business object to JSON and signing appId + JSON + the
 * current time in milliseconds with the developer's private key. The parent Jackson encoder then
 * writes an OpenApiParam envelope holding the appId, JSON, timestamp and sign. After encoding, the
 * envelope goes to the optional request listener from ClientInitUtil.
 */
package cn.norvilix.fintech.devcenter.openapi.client;

import cn.norvilix.fintech.devcenter.openapi.client.util.ClientInitUtil;
import cn.norvilix.fintech.devcenter.openapi.client.util.RSAUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import feign.RequestTemplate;
import feign.jackson.JacksonEncoder;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * 重写后的编码器
 *
 */
public class MyJacksonEncoder extends JacksonEncoder {

    private ObjectMapper om = new ObjectMapper();
    private DeveloperProperties developerProperties;

    /**
     * 构造函数
     *
     * @param developerProperties 开发者属性
     */
    public MyJacksonEncoder(DeveloperProperties developerProperties) {
        super();
        om.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        this.developerProperties = developerProperties;
    }

    /**
     * 对请求进行编码
     *
     * @param object   业务请求参数对象
     * @param bodyType 请求体类型
     * @param template 请求模板
     */
    @Override
    public void encode(Object object, Type bodyType, RequestTemplate template) {
        // For example appId "A1", object {x:1} and timestamp 123 give the signed text
        // "A1{"x":1}123"; a null object serializes as "null".
        try {
            // 业务请求参数json字符串
            String jsonStr = om.writeValueAsString(object);
            // 时间戳(毫秒)
            long timestamp = new Date().getTime();
            // 原始签名字符串
            String origSignData = developerProperties.getAppId() + jsonStr + timestamp;
            // 签名
            String sign = RSAUtils.sign(origSignData.getBytes("UTF-8"), developerProperties.getPrivateKey());

            // OpenApiParam
            OpenApiParam param = new OpenApiParam();
            // The data and timestamp fields carry exactly the values that went into the signed
            // text.
            param.setAppId(developerProperties.getAppId());
            param.setData(jsonStr);
            param.setTimestamp(String.valueOf(timestamp));
            param.setSign(sign);
            // 最后进行父类的编码,除了业务数据是上面得到的业务请求参数json字符串以外，
            // 其他内容没变还是原来的意思(即所有参数封装成索一个对象)
            super.encode(param, OpenApiParam.class, template);
            // Listening runs after the body is written, so the listener sees the complete
            // envelope, sign included, serialized as JSON.
            listen(param);
        } catch (Exception e) {
            // Serialization, signing and encoding failures all reach the Feign call as an
            // unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same dispatch as the decoder's listener: a new thread per request in async mode,
     * otherwise an inline call, with exceptions printed rather than propagated.
     */
    public void listen(Object object) {
        try {
            OpenApiRequestListener openApiRequestListener = ClientInitUtil.getOpenApiRequestListener();
            if (openApiRequestListener != null) {
                if (ClientInitUtil.isAsyncListen()) {
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                openApiRequestListener.listen(om.writeValueAsString(object));
                            } catch (JsonProcessingException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } else {
                    try {
                        openApiRequestListener.listen(om.writeValueAsString(object));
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
