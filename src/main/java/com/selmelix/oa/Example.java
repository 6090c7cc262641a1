/*
 * Starts a Spring context that scans this package with application.properties, takes the user
 * service from it, looks up one user and prints the result as JSON.
 */
package com.selmelix.oa;

import com.alibaba.fastjson.JSON;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.PropertySource;

@ComponentScan
@PropertySource("classpath:application.properties")
public class Example {
    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(Example.class)) {
            SysUserServiceApi api = ctx.getBean(SysUserServiceApi.class);
            // Needs two arguments, alias then mini code, or indexing fails.
            System.out.println(JSON.toJSONString(api.getuserList(args[0], args[1])));
        }
    }
}
