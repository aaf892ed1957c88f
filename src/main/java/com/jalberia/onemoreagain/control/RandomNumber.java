/*
 * Builds a 16-digit decimal string once, in the constructor, drawing each digit from SecureRandom;
 * getResult returns that same string each time.
 */
package com.jalberia.onemoreagain.control;

import java.security.SecureRandom;

/**
 * 生成一串随机数字（发送短信验证码时的 msgToken）。
 */
public class RandomNumber {
    private static final int LENGTH = 16;

    private String result;

    public RandomNumber() {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            // nextInt(10) gives 0..9, so leading zeros stay, e.g. "0072...".
            builder.append(random.nextInt(10));
        }
        result = builder.toString();
    }

    public String getResult() {
        return result;
    }
}
