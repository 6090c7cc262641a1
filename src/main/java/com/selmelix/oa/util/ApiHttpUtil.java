/*
 * Sends a map as a UTF-8 JSON POST body over a plain HttpURLConnection and returns the reply text;
 * every exception is logged with its full stack trace and turned into a null result.
 */
package com.selmelix.oa.util;

import com.alibaba.fastjson.JSON;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ApiHttpUtil {
    static Logger logger = LoggerFactory.getLogger(ApiHttpUtil.class);

    /**
     * POST paramMap as JSON with the key in header pk; returns the reply body, or null on any failure
     */
    public static String post(String url, String pk, Map<String,Object> paramMap){
        try{
            HttpURLConnection conn = (HttpURLConnection) URI.create(url).toURL().openConnection();
            conn.setRequestMethod("POST");
            // Required before getOutputStream, otherwise opening the body stream fails.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type","application/json;charset=UTF-8");
            conn.setRequestProperty("pk",pk);
            try(OutputStream out = conn.getOutputStream()){
                out.write(JSON.toJSONString(paramMap).getBytes(StandardCharsets.UTF_8));
            }
            // A 4xx or 5xx status makes getInputStream throw, so error replies also end as null
            // rather than as their body text.
            try(InputStream in = conn.getInputStream()){
                return new String(in.readAllBytes(),StandardCharsets.UTF_8);
            }
        }catch(Exception e){
            logger.error("请求失败：url="+url+" 异常信息:"+ExceptionInfo.toStr(e));
            return null;
        }
    }
}
