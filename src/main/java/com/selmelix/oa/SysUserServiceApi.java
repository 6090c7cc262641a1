/*
 * Looks up a user through the shared OaHttpReq bean by sending alias and miniCode to the user-list
 * path, and gets null back on any failure that bean logs.
 */
package com.selmelix.oa;

import com.selmelix.oa.entity.SysUser;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service

public class SysUserServiceApi   {
    @Autowired
    OaHttpReq httpReq;

    public OaHttpReq getHttpReq() {
        return httpReq;
    }

    public void setHttpReq(OaHttpReq httpReq) {
        this.httpReq = httpReq;
    }

    Logger logger = LoggerFactory.getLogger(this.getClass());

    public SysUser getuserList(String alias, String miniCode){
        Map<String,Object> paramMap = new HashMap<String,Object>();
        paramMap.put("alias",alias);
        paramMap.put("miniCode",miniCode);
        // Both values go into the map even when null. The reply's result field is parsed as one
        // SysUser.
        return httpReq.req("/admin/sysUser/getUserList",paramMap,SysUser.class);

    }

}
