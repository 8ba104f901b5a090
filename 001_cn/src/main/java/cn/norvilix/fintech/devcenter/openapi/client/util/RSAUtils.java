/*
 * Static helpers that sign bytes with a Base64 PKCS#8 RSA private key and check a Base64 signature
 * against a Base64 X.509 RSA public key, both with SHA256withRSA. Each call rebuilds its key and
 * Signature object, so no state is shared between calls.
 */
package cn.norvilix.fintech.devcenter.openapi.client.util;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * RSA签名/验签工具类(SHA256withRSA, 密钥与签名均为Base64)
 */
public class RSAUtils {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    /**
     * 用私钥签名
     *
     * @param data       待签名数据
     * @param privateKey 私钥(Base64, PKCS#8)
     * @return 签名(Base64)
     */
    public static String sign(byte[] data, String privateKey) throws Exception {
        // Text that is not valid Base64 makes the decoder throw IllegalArgumentException; bytes
        // that are not a valid key make generatePrivate throw InvalidKeySpecException.
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey));
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initSign(KeyFactory.getInstance(KEY_ALGORITHM).generatePrivate(keySpec));
        signature.update(data);
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    /**
     * 用公钥验签
     *
     * @param data      原始数据
     * @param publicKey 公钥(Base64, X.509)
     * @param sign      签名(Base64)
     * @return 签名是否正确
     */
    public static boolean verify(byte[] data, String publicKey, String sign) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey));
        Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
        signature.initVerify(KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(keySpec));
        signature.update(data);
        // A well-formed signature that does not match gives false; signature bytes in the wrong
        // format raise SignatureException instead.
        return signature.verify(Base64.getDecoder().decode(sign));
    }
}
