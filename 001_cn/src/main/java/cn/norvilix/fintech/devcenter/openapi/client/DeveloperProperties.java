/*
 * Mutable holder of one developer's settings: the app id, the platform's base address, and two
 * Base64 RSA keys. The developer's private key signs requests, and the platform's public key
 * verifies the answers.
 */
package cn.norvilix.fintech.devcenter.openapi.client;

/**
 * 开发者属性
 */
public class DeveloperProperties {

    /**
     * 应用号
     */
    private String appId;

    /**
     * 平台主机地址
     */
    private String platformHost;

    /**
     * 平台公钥(Base64, X.509), 用于验签
     */
    private String platformPublicKey;

    /**
     * 开发者私钥(Base64, PKCS#8), 用于签名
     */
    private String privateKey;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPlatformHost() {
        return platformHost;
    }

    public void setPlatformHost(String platformHost) {
        this.platformHost = platformHost;
    }

    public String getPlatformPublicKey() {
        return platformPublicKey;
    }

    public void setPlatformPublicKey(String platformPublicKey) {
        this.platformPublicKey = platformPublicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }
}
