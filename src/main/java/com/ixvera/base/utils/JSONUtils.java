/*
 * Thin static wrappers over fastjson's JSON class: parse text into a given class, or write an
 * object as JSON text.
 */
package com.ixvera.base.utils;

import com.alibaba.fastjson.JSON;

/**
 * JSON with fastjson.
 */
public class JSONUtils {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
