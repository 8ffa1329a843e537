package com.syvonex.sdk;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.syvonex.sdk.remote.CommonPage;
import com.syvonex.sdk.remote.CommonResponse;
import com.syvonex.sdk.remote.netroom.LoginUserUtils;
import com.syvonex.sdk.remote.netroom.NetRoomApi;
import com.syvonex.sdk.remote.netroom.authlogin.LoginBean;
import com.syvonex.sdk.remote.netroom.config.ProtocolConfigBean;
import com.syvonex.sdk.remote.netroom.config.ProtocolConfigUtils;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomBean;
import com.syvonex.sdk.remote.netroom.roomedit.VerifiedRoomRequest;
import com.syvonex.sdk.remote.util.observer.BaseSimpleObserver;
import com.syvonex.sdk.util.ResUtil;
import com.syvonex.sdk.util.SharedPreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules of the SDK layer that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class SdkLayerTest {

    private HttpServer server;
    private final List<String> requests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Both helpers are set up before anything below saves or reads a login or config.
        SharedPreferenceHelper.init(RuntimeEnvironment.getApplication());
        ResUtil.init(RuntimeEnvironment.getApplication());
        LoginUserUtils.cleanLoginBean();
        // Port 0 lets the OS pick a free port, read back when the property is set; backlog 0 asks
        // for the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads the whole body so each recorded entry is "path body", which the housekeeper
            // test searches for the id.
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            // The handler runs on the server's own thread, not the test thread.
            synchronized (requests) {
                requests.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            }
            // One page with totalCount 1; the first test checks this code and count.
            byte[] reply = ("{\"code\":\"200\",\"message\":\"ok\",\"data\":[{\"pageNo\":1,\"pageSize\":10,"
                    + "\"totalCount\":1,\"data\":[{\"roomId\":\"r1\"}]}]}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The base URLs passed to init use .invalid hosts, which never resolve, so every recorded
        // request reached this server through this property.
        System.setProperty("pms.backend", "http://127.0.0.1:" + server.getAddress().getPort());
        NetRoomApi.getApi().init("http://backend.invalid/api/", "http://basic.invalid/", "1.0", "test");
    }

    @After
    public void tearDown() {
        // Cleared so a later test does not send requests to a stopped port.
        System.clearProperty("pms.backend");
        server.stop(0);
    }

    @Test
    public void savedLoginIsReadBackAndTheHousekeeperRequestCarriesItsId() {
        LoginBean login = new LoginBean();
        login.setUserId("hk-7");
        login.setType(LoginBean.TYPE_3);
        LoginUserUtils.saveLoginBean(login);
        assertTrue(LoginUserUtils.getInstence().isType3());

        final List<CommonResponse<CommonPage<VerifiedRoomBean>>> got = new ArrayList<>();
        NetRoomApi.getApi().queryVerifiedRoomList(new BaseSimpleObserver<CommonResponse<CommonPage<VerifiedRoomBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<VerifiedRoomBean>> r) {
                got.add(r);
            }
        }, new VerifiedRoomRequest());
        waitFor(got);

        assertEquals("200", got.get(0).getCode());
        assertEquals(1, got.get(0).getData().get(0).getTotalCount());
        String request = requests.get(0);
        assertTrue(request, request.startsWith("/houseKeeper/room/pageQuery "));
        assertTrue(request, request.contains("\"houseKeeperId\":\"hk-7\""));
        // With this login type the body carries the housekeeper id and no landlord id.
        assertTrue(request, !request.contains("landLordId"));
    }

    @Test
    public void protocolConfigIsCachedAndSurvivesAReload() {
        ProtocolConfigBean bean = new ProtocolConfigBean();
        bean.setServiceUrl("http://pages/service.html");
        ProtocolConfigUtils.saveConfigBean(bean);
        assertEquals("http://pages/service.html", ProtocolConfigUtils.getInstance().getServiceUrl());
        // The bean is stored as a string under this key, not only held in memory.
        assertTrue(SharedPreferenceHelper.getInstance().loadString("ProtocolConfigUtils_configBean")
                .contains("http://pages/service.html"));
        // Saving null clears the cached config instead of keeping the last one.
        ProtocolConfigUtils.saveConfigBean(null);
        assertNull(ProtocolConfigUtils.getInstance().getServiceUrl());
    }

    @Test
    public void aFailedCallShowsTheNetworkToastAndCallsOnError() {
        // With the server stopped the call cannot connect, which takes the failure path.
        server.stop(0);
        final boolean[] failed = {false};
        final List<Object> done = new ArrayList<>();
        NetRoomApi.getApi().queryVerifiedRoomList(new BaseSimpleObserver<CommonResponse<CommonPage<VerifiedRoomBean>>>() {
            @Override
            public void onNext(CommonResponse<CommonPage<VerifiedRoomBean>> r) {
                done.add(r);
            }

            @Override
            protected void onError() {
                failed[0] = true;
                done.add("error");
            }
        }, new VerifiedRoomRequest());
        waitFor(done);
        assertTrue(failed[0]);
        // ShadowToast records the latest toast, so this is the exact text the failure path shows.
        assertEquals("网络异常，请检查网络后重试", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls up to 20 seconds for an entry. Robolectric's paused main looper runs posted tasks only
     * when idled, so callbacks posted there arrive only through this loop.
     */
    private static void waitFor(List<?> list) {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (list.isEmpty() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Fails with a message rather than an IndexOutOfBoundsException at get(0) in the caller.
        assertTrue("no reply in time", !list.isEmpty());
    }
}
