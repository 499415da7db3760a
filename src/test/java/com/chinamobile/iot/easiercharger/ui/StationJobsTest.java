/*
 * Exercises the station screens against the stub server, with the user's location faked through
 * system properties that setUp sets and tearDown clears. Expected station sets are computed by
 * near() from the same stubs/server/data.json with DistanceUtil, so the expectations follow that
 * data. Each test builds its screens with Robolectric, delivers a location fix through locate(),
 * waits with settle, and then inspects map markers, list adapters, pop-ups, toasts and the intents
 * the app started. register() performs the sign-up exchange over raw HTTPS to obtain a token for
 * the plug test.
 */
package com.chinamobile.iot.easiercharger.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chinamobile.iot.easiercharger.AppTestSupport;
import com.chinamobile.iot.easiercharger.MyApp;
import com.chinamobile.iot.easiercharger.R;
import com.chinamobile.iot.easiercharger.data.remote.ApiService;
import com.chinamobile.iot.easiercharger.db.User;
import com.chinamobile.iot.easiercharger.module.ChargeStation;
import com.chinamobile.iot.easiercharger.ui.chargerlist.ChargersInListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.net.ssl.HttpsURLConnection;

import stub.server.StandInServer;

/** Finding stations (map, list), the route to one and its plugs, at station 1001 of stubs/server/data.json. */
@RunWith(RobolectricTestRunner.class)
public class StationJobsTest {
    /**
     * The Qianmen pop-up is expected to read "0 m", so the station lies exactly at this point.
     */
    private static final LatLng HERE = new LatLng(39.8995, 116.4012);
    /**
     * The bounds span every latitude and longitude, so getMarkersInBounds(WORLD) returns every
     * marker on a map.
     */
    private static final LatLngBounds WORLD = new LatLngBounds(new LatLng(90, 180), new LatLng(-90, -180));
    private MyApp app;

    @Before
    public void setUp() {
        app = (MyApp) RuntimeEnvironment.getApplication();
        // The location is carried as strings in system properties; tearDown clears them so later
        // tests in the same JVM do not inherit it.
        System.setProperty("location.lat", String.valueOf(HERE.latitude));
        System.setProperty("location.lng", String.valueOf(HERE.longitude));
        AppTestSupport.pointAtServer(app);
        ApiService.ApiServiceFactory.baseUrl = AppTestSupport.server().baseUrl();
    }

    @After
    public void tearDown() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    @Test
    public void theMapTabMarksTheStationsNearbyAndAMarkersPopupLeadsOn() throws Exception {
        // CALL_PHONE is included alongside the location permissions because the pop-up's call
        // button is exercised below.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE");
        // StartUpActivity is allowed 1500 ms to start its successor, and the intent it started is
        // then used to build HomePageActivity just as the app would.
        Robolectric.buildActivity(StartUpActivity.class).setup();
        AppTestSupport.settle(1500);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.tab_charger).performClick();
        locate();
        // The fragment is found by tag, and its MapView is reached through the mMap field.
        BaiduMap map = ((ChargersInMapFragment) home.getSupportFragmentManager().findFragmentByTag("ChargersInMapFragment")).mMap.getMap();
        // A TreeMap key set equals a LinkedHashSet when their contents match, so this compares the
        // stations within 1500 m regardless of order.
        assertEquals(near(HERE, 1500), markers(map).keySet());

        // popup() taps the marker again each time and asserts the pop-up is showing, so each
        // button is tried on a fresh, open pop-up.
        Marker qianmen = markers(map).get("Qianmen East Street Station");
        TextView name = popup(map, qianmen).findViewById(R.id.station_name);
        assertEquals("Qianmen East Street Station", name.getText().toString());
        // Four sockets with three free agrees with the plug states the plug test expects at
        // station 1001: three available and one disabled.
        assertEquals("Sockets: 4, free: 3", ((TextView) popup(map, qianmen).findViewById(R.id.station_info)).getText().toString());
        name.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(PlugActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("staid"));
        popup(map, qianmen).findViewById(R.id.navi_btn).performClick();
        assertEquals("1001", ((ChargeStation) shadowOf(app).getNextStartedActivity().getParcelableExtra("key_station_location")).getStaid());
        popup(map, qianmen).findViewById(R.id.tv_recharge_month).performClick();
        // No token is set in this test, so the monthly recharge button leads to the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        popup(map, qianmen).findViewById(R.id.call_btn).performClick();
        assertEquals("tel:010-65000001", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("0 m", ((TextView) popup(map, qianmen).findViewById(R.id.distance)).getText().toString()); // here

        // Moving the map loads the stations around its new centre instead.
        LatLng xuanwumen = new LatLng(39.899, 116.375);
        // Moving the map to a new centre, then waiting 1000 ms, gives the reload time to replace
        // the markers.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(xuanwumen).build()));
        AppTestSupport.settle(1000);
        LatLngBounds seen = map.getMapStatus().bound;
        // The radius is the distance from the new centre to whichever corner of the visible bounds
        // is farther, so the expected set is every station inside the circle that reaches that
        // corner.
        assertEquals(near(xuanwumen, Math.max(DistanceUtil.getDistance(xuanwumen, seen.southwest),
                DistanceUtil.getDistance(xuanwumen, seen.northeast))), markers(map).keySet());
    }

    @Test
    public void theListFindsStationsByKeyAndKeepsToTheChosenDistance() {
        // Built without a "mode" extra, the list runs in its default mode.
        Activity list = Robolectric.buildActivity(ChargersInListActivity.class).setup().get();
        locate();
        // Here the comparison is between Lists, so order matters: the adapter must match near()'s
        // order by distance, unlike the Set comparisons on the map.
        assertEquals(new ArrayList<>(near(HERE, Double.MAX_VALUE)), titles(list)); // nearest first
        // Row 1 is the second-nearest station, 730 m from HERE.
        assertEquals("730 m", ((TextView) rows(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.distance)).getText().toString());
        AutoCompleteTextView search = list.findViewById(R.id.auto_complete);
        search.setText("xicheng"); // a word of an address, not of a title
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.settle(1000);
        assertEquals(List.of(), titles(list));
        // The key is cleared so that the distance filter below is expected to return every station
        // within 1 km, not only those matching the search.
        search.setText("");

        list.findViewById(R.id.filter).performClick();
        AppTestSupport.settle(200);
        // The filter opens as a PopupWindow, so its content is taken from the latest pop-up.
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView distances = ((EasyRecyclerView) filter.findViewById(R.id.recycler)).getRecyclerView();
        assertEquals("1 km", ((TextView) distances.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        distances.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing the first option ("1 km") and confirming with tv_check limits the list to
        // stations within 1000 m.
        filter.findViewById(R.id.tv_check).performClick();
        AppTestSupport.settle(1000);
        assertEquals(new ArrayList<>(near(HERE, 1000)), titles(list));

        // This search runs with the 1 km filter still chosen, and exactly one station, 1002,
        // matches.
        search.setText("dongjiaominxiang");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.settle(1000);
        assertEquals(List.of("Dongjiaominxiang Community Station"), titles(list));
        rows(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.navi_btn).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals("1002", ((ChargeStation) route.getParcelableExtra("key_station_location")).getStaid());
        // Besides the station, the route intent carries the user's position, which must equal HERE
        // to within 1e-9 degrees.
        assertEquals(HERE.latitude, ((LatLng) route.getParcelableExtra("key_my_location")).latitude, 1e-9);
    }

    @Test
    public void theListPagesToItsEndAndMonthlyModeKeepsMonthlyStations() {
        Activity list = Robolectric.buildActivity(ChargersInListActivity.class).setup().get();
        locate();
        List<ChargeStation> shown = stations(list);
        assertEquals(near(HERE, Double.MAX_VALUE).size(), shown.size());
        // Scrolling to position shown.size(), one past the last station, reaches the footer and
        // asks for the next page. An unchanged list and the "No more" footer show the server had
        // nothing more.
        rows(list).scrollToPosition(shown.size());
        AppTestSupport.settle(1000);
        assertEquals(shown, stations(list));
        assertEquals("No more", ((TextView) rows(list).getChildAt(rows(list).getChildCount() - 1)).getText().toString());

        // The "mode" extra of 12 selects the monthly list.
        Activity monthly = Robolectric.buildActivity(ChargersInListActivity.class,
                new Intent(app, ChargersInListActivity.class).putExtra("mode", 12)).setup().get();
        locate();
        for (ChargeStation station : stations(monthly)) {
            assertTrue(station.getTitle(), station.isMonthlyStation());
        }
        // Checking for a known monthly station and the absence of a known other one keeps an empty
        // list from passing the loop above without checking anything.
        assertTrue(titles(monthly).contains("Qianmen East Street Station") && !titles(monthly).contains("Jianguomen Office Park Station"));
    }

    @Test
    public void theRouteToAStationIsSearchedAndDrawnFromHere() throws Exception {
        // Station 1003's detail is fetched from the server and turned into a ChargeStation with
        // Gson, the same type the navigation screen receives.
        JsonElement station = AppTestSupport.command("stationDetailSearch", "{\"staid\":\"1003\"}").get("detail");
        Activity navi = Robolectric.buildActivity(NaviMapActivity.class, new Intent(app, NaviMapActivity.class)
                .putExtra("key_station_location", new Gson().fromJson(station, ChargeStation.class))).setup().get();
        AppTestSupport.settle(1000);
        BaiduMap map = ((MapView) navi.findViewById(R.id.map)).getMap();
        List<Marker> ends = map.getMarkersInBounds(WORLD);
        // There are exactly two markers, the start and the end of the route. The test expects the
        // start at HERE first and station 1003, at latitude 39.8968, second.
        assertEquals(2, ends.size());
        assertEquals(HERE.latitude, ends.get(0).getPosition().latitude, 1e-9);
        assertEquals(39.8968, ends.get(1).getPosition().latitude, 1e-9);
        // Both ends must fall inside the visible bounds, so the map has been fitted to the route.
        assertTrue(map.getMapStatus().bound.contains(ends.get(0).getPosition()) && map.getMapStatus().bound.contains(ends.get(1).getPosition()));
        ArrayList<View> buttons = new ArrayList<>();
        navi.getWindow().getDecorView().findViewsWithText(buttons, app.getString(R.string.my_location), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        assertEquals(HERE.latitude, map.getMapStatus().target.latitude, 1e-9);
        // findViewsWithText appends to the same list without clearing it, so after this second
        // search index 1 holds the back button, provided each search finds one view.
        navi.getWindow().getDecorView().findViewsWithText(buttons, app.getString(R.string.back), View.FIND_VIEWS_WITH_TEXT);
        buttons.get(1).performClick();
        assertTrue(navi.isFinishing());
    }

    @Test
    public void thePlugsFollowTheirStateOnTheConfiguredPeriodAndAFreeOneLeadsOnToCharging() throws Exception {
        // A fresh user is registered so the test has its own token and user id to set on the app.
        JsonObject me = register("13914140010");
        String token = me.get("token").getAsString();
        app.setToken(token);
        User user = new User();
        user.setUserId(me.getAsJsonObject("user").get("id").getAsString());
        app.setUser(user);
        // A refresh period of 1 is stored before the screen opens, so the plug states are reloaded
        // often enough for the change made at 368 to appear within the waits.
        app.getPreferenceHelper().putLong("plug_detail_refresh_time", 1L);
        ActivityController<PlugActivity> screen = Robolectric.buildActivity(PlugActivity.class, new Intent(app, PlugActivity.class)
                .putExtra("staid", "1001").putExtra("lng", String.valueOf(HERE.longitude)).putExtra("lat", String.valueOf(HERE.latitude))).setup();
        Activity plugs = screen.get();
        AppTestSupport.settle(1500);
        // Rows follow plug order at station 1001: the first three are free and the fourth is
        // disabled.
        assertEquals(List.of(R.drawable.adaptor_available, R.drawable.adaptor_available, R.drawable.adaptor_available,
                R.drawable.adaptor_disabled), plugStates(plugs));

        // The JSON is left unclosed so that starting can append pgtime while stopping only closes
        // the brace.
        String charging = "{\"token\":\"" + token + "\",\"pgnum\":\"1001A03\"";
        AppTestSupport.command("chargingStart", charging + ",\"pgtime\":\"0\"}");
        AppTestSupport.settle(1500);
        try {
            // Index 2 is plug 1001A03, which the charge just started has made busy.
            assertEquals(R.drawable.adaptor_unavailable, (int) plugStates(plugs).get(2));
            plug(plugs, 2).performClick();
            assertEquals(app.getString(R.string.plug_detail_busy), ShadowToast.getTextOfLatestToast());
            plug(plugs, 3).performClick();
            assertEquals(app.getString(R.string.plug_detail_fault), ShadowToast.getTextOfLatestToast());
            // Neither the busy plug nor the faulty plug may start any screen; they only show
            // toasts.
            assertNull(shadowOf(app).getNextStartedActivity());
            // Without a token, tapping a free plug leads to the login screen; the token is put
            // back afterwards.
            app.setToken(null);
            plug(plugs, 0).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            app.setToken(token);

            plug(plugs, 0).performClick();
            AppTestSupport.settle(1000);
            Intent charge = shadowOf(app).getNextStartedActivity();
            assertEquals(ChargeActivity.class.getName(), charge.getComponent().getClassName());
            assertEquals("1001A01", charge.getStringExtra("pgnum"));
            assertEquals("Qianmen East Street Station", charge.getStringExtra("staname"));
        } finally {
            // The screen is destroyed and the charge on 1001A03 stopped even when an assertion
            // fails, so the plug is not left busy on the shared stub server.
            screen.destroy();
            AppTestSupport.command("chargingStop", charging + "}");
        }
    }

    /** Runs the location service as the system would; its fix reaches the screens' receivers. */
    private static void locate() {
        // startCommand(0, 1) passes no flags and start id 1 after create(), the order the system
        // uses.
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        AppTestSupport.settle(1500);
    }

    /** The titles of data.json's stations within radius metres of the point, nearest first. */
    private static Set<String> near(LatLng point, double radius) {
        // The comparator orders only by distance, so two stations at exactly the same distance
        // count as one entry, and the title of the later one is not added.
        TreeSet<Object[]> found = new TreeSet<>((a, b) -> Double.compare((double) a[0], (double) b[0]));
        // The path is relative to the working directory. Any read or parse failure is rethrown as
        // IllegalStateException, so a test using it fails.
        try (FileReader data = new FileReader("stubs/server/data.json")) {
            for (JsonElement e : JsonParser.parseReader(data).getAsJsonObject().getAsJsonArray("stations")) {
                JsonObject s = e.getAsJsonObject();
                // The distance is in metres, computed with the same DistanceUtil the map
                // assertions use, and a station exactly at the radius is included.
                double d = DistanceUtil.getDistance(point, new LatLng(s.get("lat").getAsDouble(), s.get("lng").getAsDouble()));
                if (d <= radius) {
                    found.add(new Object[]{d, s.get("title").getAsString()});
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // A LinkedHashSet keeps the nearest-first order of the TreeSet while exposing only the
        // titles.
        Set<String> titles = new LinkedHashSet<>();
        found.forEach(o -> titles.add((String) o[1]));
        return titles;
    }

    /** The station markers on the map by title. */
    private static Map<String, Marker> markers(BaiduMap map) {
        Map<String, Marker> markers = new TreeMap<>();
        // Each marker's extra info carries its ChargeStation under "station". Markers that share a
        // title keep only the last one put.
        map.getMarkersInBounds(WORLD).forEach(m -> markers.put(((ChargeStation) m.getExtraInfo().getParcelable("station")).getTitle(), m));
        return markers;
    }

    /** Taps the marker and returns the station pop-up it opens. */
    private View popup(BaiduMap map, Marker marker) {
        // performMarkerClick must report the click as handled before the latest pop-up is read.
        assertTrue(map.performMarkerClick(marker));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static RecyclerView rows(Activity screen) {
        return ((EasyRecyclerView) screen.findViewById(R.id.recycler)).getRecyclerView();
    }

    @SuppressWarnings("unchecked")
    private static List<ChargeStation> stations(Activity list) {
        // getAllData gives every station the adapter holds, including rows that are not laid out.
        return ((RecyclerArrayAdapter<ChargeStation>) rows(list).getAdapter()).getAllData();
    }

    private static List<String> titles(Activity list) {
        List<String> titles = new ArrayList<>();
        stations(list).forEach(s -> titles.add(s.getTitle()));
        return titles;
    }

    private static View plug(Activity plugs, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // position must be a visible row.
        return rows(plugs).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_image);
    }

    /** The background each plug row shows: free, busy or faulty. */
    private static List<Integer> plugStates(Activity plugs) {
        List<Integer> states = new ArrayList<>();
        for (int i = 0; i < ((RecyclerArrayAdapter<?>) rows(plugs).getAdapter()).getCount(); i++) {
            // The shadow reports the drawable resource the background was created from, which is
            // compared to the R.drawable ids.
            states.add(shadowOf(plug(plugs, i).getBackground()).getCreatedFromResId());
        }
        return states;
    }

    /** Registers the mobile as RegisterActivity does (image code cookie, getcode, SMS code); returns the answer's detail. */
    private static JsonObject register(String mobile) throws Exception {
        String base = AppTestSupport.server().baseUrl();
        HttpsURLConnection image = (HttpsURLConnection) new URL(base + "xyyc/validation?hash=1").openConnection();
        image.getInputStream().readAllBytes();
        HttpsURLConnection code = (HttpsURLConnection) new URL(base + "xyyc/app/").openConnection();
        code.setDoOutput(true);
        // Only the name=value part before the first ';' of the cookie is sent back.
        code.setRequestProperty("Cookie", image.getHeaderField("Set-Cookie").split(";")[0]);
        try (OutputStream out = code.getOutputStream()) {
            out.write(("{\"cmd\":\"getcode\",\"params\":{\"mobile\":\"" + mobile + "\",\"register\":true,\"validationCode\":\""
                    + StandInServer.lastImageCode() + "\"}}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the getcode request and waits for it, after which
        // lastSmsCode(mobile) can supply the code.
        code.getInputStream().readAllBytes();
        // The returned detail holds the token and a "user" object whose id the plug test reads.
        return AppTestSupport.command("register20170303", "{\"mobile\":\"" + mobile + "\",\"code\":\""
                + StandInServer.lastSmsCode(mobile) + "\",\"name\":\"Stations\"}").getAsJsonObject("detail");
    }
}
