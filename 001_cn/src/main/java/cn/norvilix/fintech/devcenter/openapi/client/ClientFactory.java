/*
 * Builds Feign proxies for remote interfaces that sign each request and verify each response with
 * the developer's keys. A factory is created from a properties file or from a DeveloperProperties
 * object whose four values must all be non-empty, and the platform host becomes the base URL. The
 * fluent setters tune retries and timeouts. getClient reads those fields when it builds a client
 * and then caches the client per interface class, so set them before the first getClient for that
 * interface. Every client built by one factory is given the same DeveloperProperties reference.
 */
package cn.norvilix.fintech.devcenter.openapi.client;

import feign.Feign;
import feign.MyInvocationHandlerFactory;
import feign.Request;
import feign.Retryer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 用来构造 远程接口代理对象 的工厂类
 *
 */
public class ClientFactory {

    /**
     * 服务主机地址
     */
    private String serverHost;

    /**
     * 存储client的map
     */
    private ConcurrentHashMap<Class<?>, Object> clientMap = new ConcurrentHashMap<>();

    /**
     * 开发者属性
     */
    private DeveloperProperties developerProperties;

    /**
     * 尝试次数,默认1(即不重试)
     */
    private int maxAttempts = 1;

    /**
     * 连接超时时间,默认10秒
     */
    private int connectTimeoutMillis = 10 * 1000;

    /**
     * 读超时时间,默认1分钟
     */
    private int readTimeoutMillis = 60 * 1000;

    /**
     * @param serverHost 服务主机地址
     */
    public ClientFactory(String serverHost) {
        this.serverHost = serverHost;
    }

    /**
     * 构建Feign ClientFactory
     *
     * @param configFilePath 配置文件路径
     * @return Feign ClientFactory
     */
    public static ClientFactory getInstance(String configFilePath) {
        // The path is either a classpath resource written with a leading "classpath:" or a
        // file-system path; a null or empty path throws IllegalArgumentException.
        assertNotBlank(configFilePath, "配置文件路径不能为空");
        InputStream is = null;
        // 类路径下的资源
        if (configFilePath.startsWith("classpath:")) {
            // For example "classpath:openapi.properties" becomes the resource name
            // "openapi.properties", resolved by this class's class loader.
            String filePath = configFilePath.replaceFirst("classpath:", "");
            is = ClientFactory.class.getClassLoader().getResourceAsStream(filePath);
            if (is == null) {
                throw new RuntimeException("文件" + configFilePath + "不存在");
            }
        } else {
            // Any other path is opened as a file; a missing or unreadable file surfaces as a
            // RuntimeException wrapping the cause.
            try {
                is = new FileInputStream(configFilePath);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        Properties properties = new Properties();
        try {
            // 加载配置文件
            properties.load(is);
        } catch (IOException e) {
            throw new RuntimeException("加载配置文件失败", e);
        } finally {
            // The stream is closed whether or not loading succeeded, and a failure while closing
            // is ignored so it cannot replace the load result.
            try {
                is.close();
            } catch (IOException e) {
            }
        }

        DeveloperProperties developerProperties = new DeveloperProperties();
        // Keys absent from the file give null here, which the overload below rejects with an
        // IllegalArgumentException naming the missing value.
        developerProperties.setAppId(properties.getProperty("appId"));
        developerProperties.setPlatformHost(properties.getProperty("platformHost"));
        developerProperties.setPlatformPublicKey(properties.getProperty("platformPublicKey"));
        developerProperties.setPrivateKey(properties.getProperty("privateKey"));

        return ClientFactory.getInstance(developerProperties);
    }

    /**
     * 构建feign ClientFactory
     *
     * @param developerProperties 开发者属性
     * @return feign ClientFactory
     */
    public static ClientFactory getInstance(DeveloperProperties developerProperties) {
        // All four values are checked before the factory is built, so a factory never holds a null
        // or empty appId, host or key.
        assertNotBlank(developerProperties.getAppId(), "appId不能为空");
        assertNotBlank(developerProperties.getPlatformHost(), "platformHost(不能为空");
        assertNotBlank(developerProperties.getPlatformPublicKey(), "platformPublicKey不能为空");
        assertNotBlank(developerProperties.getPrivateKey(), "privateKey不能为空");

        ClientFactory factory = new ClientFactory(developerProperties.getPlatformHost());
        // The factory keeps the caller's object itself and passes it to each client it builds.
        factory.developerProperties = developerProperties;


        return factory;
    }

    /**
     * 设置client的尝试次数,为1或0代表不重试(默认不重试)
     *
     * @param maxAttempts 尝试次数
     * @return 当前ClientFactory
     */
    public ClientFactory setMaxAttempts(int maxAttempts) {
        // Zero, negative values and 1 all mean a single attempt with no retry; setMaxAttempts(3)
        // allows two retries after the first try.
        if (maxAttempts > 1) {
            this.maxAttempts = maxAttempts;
        } else {
            this.maxAttempts = 1;
        }
        return this;
    }

    /**
     * 设置连接超时时间,必须大于等于1毫秒
     *
     * @param connectTimeoutMillis 连接超时时间(毫秒)
     * @return 当前ClientFactory
     */
    public ClientFactory setConnectTimeoutMillis(int connectTimeoutMillis) {
        // Like the other settings, this only affects clients built after the call, because cached
        // clients keep the values they were built with.
        if (connectTimeoutMillis < 1) {
            throw new IllegalArgumentException("连接超时时间不能小于1毫秒");
        }
        this.connectTimeoutMillis = connectTimeoutMillis;
        return this;
    }

    /**
     * 设置读超时时间,必须大于等于1毫秒
     *
     * @param readTimeoutMillis 读超时时间(毫秒)
     * @return 当前ClientFactory
     */
    public ClientFactory setReadTimeoutMillis(int readTimeoutMillis) {
        if (readTimeoutMillis < 1) {
            throw new IllegalArgumentException("读超时时间不能小于1毫秒");
        }
        this.readTimeoutMillis = readTimeoutMillis;
        return this;
    }

    /**
     * 断言target不能为空串
     *
     * @param target       目标
     * @param errorMessage 错误信息
     */
    private static void assertNotBlank(String target, String errorMessage) {
        // Only null and the empty string fail; whitespace such as " " passes.
        if (target == null || "".equals(target)) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * 用来构造远程接口代理对象 的方法
     *
     * @param clazz 远程接口
     * @param <T>   远程接口的类型
     * @return 接远程口代理对象
     */
    @SuppressWarnings("unchecked")
    public <T> T getClient(Class<T> clazz) {
        // 有缓存则直接返回
        if (clientMap.get(clazz) != null) {
            // A cached client is returned as is, so later changes to retries or timeouts do not
            // reach it.
            return (T) clientMap.get(clazz);
        }
        T client;

        // Retries start 100 ms apart and back off to at most 1 second between tries, with
        // maxAttempts counting the first try.
        Retryer retryer = new Retryer.Default(100, TimeUnit.SECONDS.toMillis(1), maxAttempts);
        Request.Options options = new Request.Options(connectTimeoutMillis, readTimeoutMillis);
        // The encoder wraps and signs each request body, the decoder verifies each response and
        // unwraps its data, and serverHost is the base URL for every method of clazz.
        client = Feign.builder()
                .invocationHandlerFactory(new MyInvocationHandlerFactory(developerProperties))
                .options(options)
                .decoder(new MyJacksonDecoder(developerProperties))
                .encoder(new MyJacksonEncoder(developerProperties))
                .retryer(retryer)
                .target(clazz, serverHost);
        // Later calls with the same interface return this instance.
        clientMap.put(clazz, client);
        return client;
    }
}
