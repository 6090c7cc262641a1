/*
 * Posts a parameter map, with a configured key, to a configured base URL plus a path and turns the
 * JSON reply into a typed object. The reply is an envelope: a resultCode of "0" marks success, and
 * its "result" field is parsed into the requested class. An empty reply, an unparseable reply or a
 * non-zero code is logged and gives null. urlencode is a standalone static helper.
 */
package com.selmelix.oa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selmelix.oa.util.ApiHttpUtil;
import com.selmelix.oa.util.ExceptionInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class OaHttpReq {
    @Value("${wxApiPath}")
    public String baseUrl;
    @Value("${wx_key}")
    public String pk;
    Logger logger = LoggerFactory.getLogger(this.getClass());

    public String getBaseUrl() {
        // Blank or missing configuration is only logged, not rejected, so the value is still
        // returned and a null base makes the request URL start with "null".
        if(this.baseUrl == null || this.baseUrl.trim().length() <=0){
            logger.error("请配置wxapi请求路径！配置参数【wxApiPath=http://xxx.xxx.xxx】到配置文件");
        }
        return this.baseUrl;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    /**
     * 发送
     * @param path  接口路径
     * @param paramMap
     */
    public  void  req(String path,Map<String,Object> paramMap){
         // With a null class the reply is still checked and logged, but nothing is parsed.
         req(path,paramMap,null);
        
    }
    
    /**
     * 发送
     * @param path  接口路径
     * @param paramMap
     */
    public <T> T req(String path,Map<String,Object> paramMap,Class<T> clazz){
        String result = ApiHttpUtil.post(getBaseUrl()+path,pk,paramMap);
        if(result == null || "".equals(result)){
            logger.error("请求微信模块返回信息为null或空");
            return null;
        }
        logger.info("网络请求返回信息：result="+result);
        //返回代码  0
        //返回信息： 请求成功
        // 返回内容：  result
        JSONObject obj = null;
        try{
            obj = JSON.parseObject(result);
        }catch(Exception e){
            logger.error("请求微信模块返回信息无法解析为JSON格式！异常信息:"+ ExceptionInfo.toStr(e));
            return null;
        }
        T res = null;
        // A reply such as {"resultCode":"1","resultMsg":"x"} logs x and returns null. With code
        // "0" and a class given, the nested "result" string is parsed into that class.
        if(!"0".equals(obj.getString("resultCode"))){
            logger.error("接口异常："+obj.getString("resultMsg"));
        }else{
            if(clazz!=null)
                res = JSON.parseObject(obj.getString("result"),clazz);
        }
        return res;
    }

    public static String urlencode(String url){
        // Null or blank input is returned unchanged. Otherwise "a b&c" becomes "a+b%26c".
        if(url != null && url.trim().length() > 0){
            try {
                url = URLEncoder.encode(url,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return url;
    }
}
