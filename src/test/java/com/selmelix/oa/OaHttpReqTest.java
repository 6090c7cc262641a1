/*
 * Runs the Spring context against a local HTTP server that records each request's path, pk header
 * and body into seen, then answers with the current reply. Tests set reply before calling and
 * check seen and the parsed result, and because these statics are shared the calls must not
 * overlap.
 */
package com.selmelix.oa;

import static org.junit.Assert.*;

import com.selmelix.oa.entity.SysUser;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.HashMap;
import org.junit.*;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class OaHttpReqTest {
    static HttpServer server;
    static AnnotationConfigApplicationContext ctx;
    static String reply, seen;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system choose a free port.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            seen = ex.getRequestURI() + " " + ex.getRequestHeaders().getFirst("pk") + " "
                    + new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            byte[] out = reply.getBytes("UTF-8");
            // A length of -1 sends no body, while 0 would mean chunked, so an empty reply maps to
            // -1.
            ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // Set before the context is built so the property resolves to this server.
        System.setProperty("wxApiPath", "http://localhost:" + server.getAddress().getPort());
        ctx = new AnnotationConfigApplicationContext(Example.class);
    }

    @AfterClass
    public static void stop() {
        ctx.close();
        server.stop(0);
    }

    @Test
    public void userLookup() {
        reply = "{\"resultCode\":\"0\",\"result\":{\"id\":7,\"name\":\"Ann\",\"alias\":\"a b\",\"miniCode\":\"m1\"}}";
        SysUser user = ctx.getBean(SysUserServiceApi.class).getuserList("a b", "m1");
        assertEquals("/admin/sysUser/getUserList oa-key {\"alias\":\"a b\",\"miniCode\":\"m1\"}", seen);
        assertEquals(Long.valueOf(7), user.getId());
        assertEquals("Ann", user.getName());
    }

    @Test
    public void replyEnvelopeFailuresGiveNull() {
        OaHttpReq req = ctx.getBean(OaHttpReq.class);
        // Empty body, unparsable text and a resultCode other than "0" each yield null.
        for (String r : new String[]{"", "not json", "{\"resultCode\":\"1\",\"result\":{\"id\":7}}"}) {
            reply = r;
            assertNull(r, req.req("/x", new HashMap<>(), SysUser.class));
        }
    }

    @Test
    public void urlencode() {
        // Spaces become +, & becomes %26 and 中 becomes its three UTF-8 bytes.
        assertEquals("a+%26+%E4%B8%AD", OaHttpReq.urlencode("a & 中"));
        assertNull(OaHttpReq.urlencode(null));
    }
}
