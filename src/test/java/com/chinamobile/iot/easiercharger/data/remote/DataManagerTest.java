/*
 * Runs DataManager over a real ApiService against a local MockWebServer. setUp clears the
 * ApiService cached in ApiServiceFactory and points its static base URL at the server before
 * create, so the service is built against this test's server; tearDown restores both static fields
 * so later tests build their own. Each test enqueues one canned JSON answer, calls a DataManager
 * method, blocks for the first emission, and checks either the recorded request and the parsed
 * bean or the ApiException that a non-success code turns into.
 */
package com.chinamobile.iot.easiercharger.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.chinamobile.iot.easiercharger.bean.ResponseStationDetail;
import com.chinamobile.iot.easiercharger.command.ChargingStatusCmd;
import com.chinamobile.iot.easiercharger.command.StationDetailRequest;
import com.chinamobile.iot.easiercharger.datamanager.DataManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** DataManager through the ApiService that ApiServiceFactory builds, against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Read when JUnit constructs the instance, before setUp overwrites the static field, so
     * tearDown can put back whatever URL was set before this test.
     */
    private final String savedBaseUrl = ApiService.ApiServiceFactory.baseUrl;
    private DataManager dataManager;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Without clearing it, create could hand back a service bound to an earlier test's URL
        // instead of building one for this server.
        ApiService.ApiServiceFactory.service = null;
        // server.url("/") gives the server's root with a trailing slash, so request paths such as
        // /xyyc/app/ resolve against it.
        ApiService.ApiServiceFactory.baseUrl = server.url("/").toString();
        dataManager = new DataManager(ApiService.ApiServiceFactory.create(RuntimeEnvironment.getApplication()), null);
    }

    @After
    public void tearDown() throws Exception {
        // Later tests in this JVM build their own service against their own server.
        ApiService.ApiServiceFactory.service = null;
        ApiService.ApiServiceFactory.baseUrl = savedBaseUrl;
        server.shutdown();
    }

    @Test
    public void stationDetailSendsItsCommandAndParsesTheDetail() throws Exception {
        // Code 1 is the success case here: the detail object is parsed into ResponseStationDetail
        // instead of raising an error.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"message\":\"ok\",\"detail\":"
                + "{\"staid\":1001,\"title\":\"Qianmen\",\"idle\":3,\"blug\":4}}"));

        // blockingFirst waits for the first item, so the request has reached the server before
        // takeRequest reads it.
        ResponseStationDetail answer = dataManager.getStationDetail(
                new StationDetailRequest("1001", "116.40", "39.90")).blockingFirst();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        // Every command goes as a POST to this one path; which command it is lives only in the
        // body's cmd field, with its arguments under params.
        assertEquals("/xyyc/app/", request.getPath());
        // The request's parameters arrive as JSON strings ("1001", "116.40"), while the parsed
        // answer's staid comes back as the number 1001.
        JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
        assertEquals("stationDetailSearch", body.get("cmd").getAsString());
        JsonObject params = body.getAsJsonObject("params");
        assertEquals("1001", params.get("staid").getAsString());
        assertEquals("116.40", params.get("lng").getAsString());
        assertEquals("39.90", params.get("lat").getAsString());
        assertEquals(1001, answer.getDetail().getStaid());
        assertEquals("Qianmen", answer.getDetail().getTitle());
        assertEquals(3, answer.getDetail().getIdle());
    }

    @Test
    public void errorAnswerBecomesApiExceptionWithItsCodeMessageAndData() {
        // A non-success code carries a message and a data object; the test expects the data passed
        // on untouched as raw JSON text.
        server.enqueue(new MockResponse().setBody("{\"code\":2,\"message\":\"no charging\",\"data\":{\"status\":2}}"));

        // assertThrows catching ApiException directly means blockingFirst rethrew it as it is,
        // which RxJava does only for unchecked exceptions.
        ApiException e = assertThrows(ApiException.class,
                () -> dataManager.getChargingStatus(new ChargingStatusCmd("t1")).blockingFirst());

        assertEquals(2, e.getErrorCode());
        assertEquals("no charging", e.getMessage());
        assertEquals("{\"status\":2}", e.getExtra());
        // Code 2 is an ordinary error, not an expired session.
        assertFalse(e.isTokenExpried());
    }

    @Test
    public void tokenExpiredAnswerIsFlagged() {
        // The test expects code -102 to be the one that sets isTokenExpried, with the server's
        // message kept.
        server.enqueue(new MockResponse().setBody("{\"code\":-102,\"message\":\"token expired\"}"));

        ApiException e = assertThrows(ApiException.class,
                () -> dataManager.getChargingStatus(new ChargingStatusCmd("old")).blockingFirst());

        assertTrue(e.isTokenExpried());
        assertEquals("token expired", e.getMessage());
    }
}
