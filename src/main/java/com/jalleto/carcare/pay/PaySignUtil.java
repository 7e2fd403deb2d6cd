/*
 * Builds the quoted key=value order string, signs it with SHA1withRSA and returns the signature as
 * Base64; getSignType() supplies the matching sign_type field. The private key is made lazily,
 * once per process, and every later signature reuses it.
 */
package com.jalleto.carcare.pay;

import android.util.Base64;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;

/**
 * 支付宝订单信息拼接与签名（RSA，SHA1withRSA）
 */
public class PaySignUtil {

    // 商户PID、收款账号：占位值，本项目没有真实的商户账号
    public static final String PARTNER = "YOUR_PARTNER_ID";
    public static final String SELLER = "YOUR_SELLER_ID";
    public static final String NOTIFY_URL = "http://store.carservice.example/pay/notify";

    /*
     * 商户私钥：项目里没有真实私钥，首次签名时生成一把临时私钥代替；
     * 签名格式正确，但任何支付服务端都不会认可它。
     */
    private static PrivateKey privateKey;

    /**
     * 拼接订单信息
     *
     * @param subject 商品名称
     * @param body 描述
     * @param price 总价
     * @param orderNo 订单编号
     */
    public static String getOrderInfo(String subject, String body, String price, String orderNo) {
        // Each value is wrapped in double quotes and the fields are joined with & in a fixed
        // order; service, payment_type and charset are constants.
        String orderInfo = "partner=" + "\"" + PARTNER + "\"";
        orderInfo += "&seller_id=" + "\"" + SELLER + "\"";
        orderInfo += "&out_trade_no=" + "\"" + orderNo + "\"";
        orderInfo += "&subject=" + "\"" + subject + "\"";
        orderInfo += "&body=" + "\"" + body + "\"";
        orderInfo += "&total_fee=" + "\"" + price + "\"";
        orderInfo += "&notify_url=" + "\"" + NOTIFY_URL + "\"";
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        orderInfo += "&payment_type=\"1\"";
        orderInfo += "&_input_charset=\"utf-8\"";
        return orderInfo;
    }

    /**
     * 对订单信息签名
     */
    public static String sign(String content) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(getPrivateKey());
            // The UTF-8 bytes are signed, so the caller must send exactly the string it signed.
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first calls make only one key pair; a 1024-bit RSA pair is
     * generated and only its private half kept, so each new process signs with a different key.
     */
    private static synchronized PrivateKey getPrivateKey() throws NoSuchAlgorithmException {
        if (privateKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            privateKey = generator.generateKeyPair().getPrivate();
        }
        return privateKey;
    }

    /**
     * 签名方式
     */
    public static String getSignType() {
        return "sign_type=\"RSA\"";
    }
}
