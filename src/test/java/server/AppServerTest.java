package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class AppServerTest {
    private AppServer server;

    @Before
    public void setUp() {
        server = AppServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> post(String path, String token, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) out.write(b, 0, n);
        }
        return (Map<String, Object>) Json.parse(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tabBarListsTheEnabledTabsInOrder() throws Exception {
        Map<String, Object> r = post("api/shop/appTabbar", null, "timestamp", "1765800000");
        assertEquals("0", r.get("errcode"));
        List<Object> item = (List<Object>) ((Map<String, Object>) r.get("data")).get("item");
        assertEquals("home", ((Map<String, Object>) item.get(0)).get("type"));
        assertFalse(item.isEmpty());
    }

    @Test
    public void unknownTokenLosesTheSession() throws Exception {
        assertEquals("10002", post("api/User/getUserInfo", "0123456789abcdef", "timestamp", "1").get("errcode"));
        assertEquals("1004", post("api/User/getUserInfo", null, "timestamp", "1").get("errcode"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void seededAccountSignsInAndAnEarlierTokenIsSignedOut() throws Exception {
        Method enc;
        try {
            enc = Class.forName("com.dorlalio.kfpt.tools.MyRSAUtil_Normal").getMethod("encryptPassword", String.class);
        } catch (ClassNotFoundException e) {
            enc = null;
        }
        assumeTrue("MyRSAUtil_Normal not built yet", enc != null);
        String tel = (String) enc.invoke(null, "13800000000");
        Map<String, Object> wrong = post("api/User/passLogin", null, "tel", tel, "password", (String) enc.invoke(null, "nope1234"));
        assertEquals("1", wrong.get("errcode"));
        Map<String, Object> first = post("api/User/passLogin", null, "tel", tel, "password", (String) enc.invoke(null, "test1234"));
        assertEquals("0", first.get("errcode"));
        String token = (String) ((Map<String, Object>) first.get("data")).get("token");
        Map<String, Object> info = post("api/User/getUserInfo", token, "timestamp", "1");
        assertEquals("13800000000", ((Map<String, Object>) info.get("data")).get("tel"));
        post("api/User/passLogin", null, "tel", tel, "password", (String) enc.invoke(null, "test1234"));
        assertEquals("10003", post("api/User/getUserInfo", token, "timestamp", "1").get("errcode"));
    }
}
