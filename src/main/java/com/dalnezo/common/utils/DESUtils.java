/*
 * Encrypts and decrypts data with DES in CBC mode with PKCS5 padding, taking both the key and the
 * initialization vector from one key string. encode returns Base64 text, and decodeValue reverses
 * it by Base64-decoding before calling decode, so a value round-trips only under the same key
 * string and default charset.
 */
package com.dalnezo.common.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtils {
  public static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";

  /**
   * DES算法，加密
   * 
   * @param data 待加密字符串
   * @param key 加密私钥，长度不能够小于8位
   * @return 加密后经Base64编码的字符串
   * @throws Exception 异常
   */
  public static String encode(String key, String data) throws Exception {
    // The string is turned into bytes with the platform default charset, so decoding must run
    // under the same charset to get the text back.
    return encode(key, data.getBytes());
  }

  /**
   * DES算法，加密
   * 
   * @param data 待加密数据
   * @param key 加密私钥，长度不能够小于8位
   * @return 加密后经Base64编码的字符串
   * @throws Exception 异常
   */
  public static String encode(String key, byte[] data) throws Exception {
    try {
      // Only the first 8 bytes of the key are used; any extra bytes are ignored.
      DESKeySpec dks = new DESKeySpec(key.getBytes());
      // 创建一个密匙工厂，然后用它把DESKeySpec构造成一个密匙对象
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      SecretKey secretKey = keyFactory.generateSecret(dks);
      // Cipher对象实际完成加密操作
      Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
      // 用密匙初始化Cipher对象；向量取密钥的前8位，与DESKeySpec所取的密钥相同
      IvParameterSpec iv = new IvParameterSpec(key.getBytes(), 0, 8);
      cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
      // 现在，获取数据并加密
      byte[] encryptedData = cipher.doFinal(data);
      return new String(Base64Utils.encode(encryptedData));
    } catch (Exception e) {
      // Any failure is rethrown as a plain Exception with the original as its cause.
      throw new Exception(e);
    }
  }

  /**
   * DES算法，解密
   * 
   * @param data 待解密数据
   * @param key 解密私钥，长度不能够小于8位
   * @return 解密后的字节数组
   * @throws Exception 异常
   */
  public static byte[] decode(String key, byte[] data) throws Exception {
    try {
      DESKeySpec dks = new DESKeySpec(key.getBytes());
      // 创建一个密匙工厂，然后用它把DESKeySpec构造成一个密匙对象
      SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
      SecretKey secretKey = keyFactory.generateSecret(dks);
      // Cipher对象实际完成解密操作
      Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
      // 用密匙初始化Cipher对象；向量取密钥的前8位，与DESKeySpec所取的密钥相同
      IvParameterSpec iv = new IvParameterSpec(key.getBytes(), 0, 8);
      cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
      // 真正开始解密操作
      return cipher.doFinal(data);
    } catch (Exception e) {
      throw new Exception(e);
    }
  }

  /**
   * Returns an empty string instead of throwing when Base64 decoding or decryption fails.
   */
  public static String decodeValue(String key, String value) {
    byte[] decrypted;
    String content = "";
    try {
      if (System.getProperty("os.name") != null
              && (System.getProperty("os.name").equalsIgnoreCase("sunos")
                      || (System.getProperty("os.name").equalsIgnoreCase("linux")))) {
        decrypted = decode(key, Base64Utils.decode(value));
      } else {
        decrypted = decode(key, Base64Utils.decode(value));
      }
      content = new String(decrypted);
    } catch (Exception e) {
    }
    return content;
  }
}
