/*
 * Runs ApiClient end to end against a local BackendServer. Each test gets a fresh server on a free
 * port with its version file in a temporary folder, and ApiClient finds the server through a
 * system property that is cleared afterwards. The single test takes one account through version
 * lookup, sign-in, device listing, an order that only the test pays, and account closing.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

public class ApiClientTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        File version = tmp.newFile("version.json");
        // The {base} token in VersionUrl should come back as the server's real base URL, as the
        // assertion on the download address checks.
        Files.write(version.toPath(), "{\"VersionCode\":60,\"VersionUrl\":\"{base}/files/a.apk\"}".getBytes(StandardCharsets.UTF_8));
        server = new BackendServer(version, tmp.getRoot());
        // Port 0 asks for any free port, so the base URL is read from the server only after it has
        // started.
        server.start(0);
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    @Test
    public void versionTokensOrdersAndClosing() {
        VersionInfo info = new Gson().fromJson(ApiClient.fetchVersionInfo(53, "dev1").getData(), VersionInfo.class);
        assertEquals(60, info.getVersionCode());
        assertEquals(server.getBaseUrl() + "/files/a.apk", info.getVersionUrl());

        String token = new Gson().fromJson(ApiClient.login("dev1", "ann", "pw").getData(), com.google.gson.JsonObject.class).get("Token").getAsString();
        // A wrong password gives code 1, while an unknown token gets the server's CODE_BAD_TOKEN.
        assertEquals(1, ApiClient.login("dev1", "ann", "wrong").getCode());
        assertEquals(BackendServer.CODE_BAD_TOKEN, ApiClient.fetchUserInfo("no-such-token").getCode());
        // The device list arrives Base64-encoded, so it is decoded before the device id is looked
        // for.
        assertTrue(new String(Base64.getDecoder().decode(ApiClient.fetchDevices(token).getData())).contains("dev1"));

        // billing stand-in: unpaid until the test itself pays
        String bill = new Gson().fromJson(ApiClient.placeOrder(token, 2, 0).getData(), com.google.gson.JsonObject.class).get("MchBillNo").getAsString();
        assertEquals("正在支付中", ApiClient.queryOrder(token, bill).getData());
        server.markPaid(bill);
        assertEquals(0, ApiClient.queryOrder(token, bill).getCode());

        assertEquals(0, ApiClient.closeAccount(token).getCode());
        // Once the account is closed, the same token is refused just as an unknown one is.
        assertEquals(BackendServer.CODE_BAD_TOKEN, ApiClient.fetchUserInfo(token).getCode());
    }
}
