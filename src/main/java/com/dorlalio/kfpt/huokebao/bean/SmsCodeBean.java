package com.dorlalio.kfpt.huokebao.bean;

/**
 * 发送短信验证码的结果
 */
public class SmsCodeBean {
}
