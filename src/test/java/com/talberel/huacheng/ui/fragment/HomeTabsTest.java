/*
 * Tests the home, message and mine tabs of the tab screen against the stub server, signing in
 * through PrimTabHomeActivityTest.home. Most checks read text on screen through AppDriver and tap
 * a row or tile. opened() then reads the url or module the started screen got and closes that
 * screen, so the tab screen is back on top for the next step. The home list is a RecyclerView, so
 * homeList scrolls it row by row to bring every section into view. The notice test signs in twice
 * to check that a read notice does not open again.
 */
package com.talberel.huacheng.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.talberel.huacheng.AppDriver;
import com.talberel.lib_base.bean.MineDataBean;
import com.talberel.huacheng.ui.activity.HomeNewsActivity;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** The home, message and mine tabs and the pop-up notice, on the stub server's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private static String web(String page) {
        // Same form as WebPage.url: a hash route of the stub server's web app.
        return AppDriver.server().baseUrl() + "web/#/" + page;
    }

    /** The tab screen after its first loads, with a pop-up notice read if one came. */
    private static AppDriver home(String phone) {
        AppDriver driver = PrimTabHomeActivityTest.home(phone);
        // Extra time after the start so that a notice screen, if any, has opened.
        driver.waitFor(1000);
        // Reads the pop-up notice when it is on top; has_read_btn closes it.
        if (driver.current() instanceof HomeNewsActivity) {
            driver.tap("has_read_btn").waitFor(500);
        }
        // Confirmed only when that dialog is present.
        if (driver.find("btn_confirm") != null) {
            driver.tap("btn_confirm"); // the unsigned-agreement notice
        }
        return driver;
    }

    /** Everything the home list shows, scrolled through from top to bottom. */
    private static String homeList(AppDriver driver) {
        // A RecyclerView binds only rows near the screen, so each position is scrolled to and the
        // whole screen's text collected. Repeated text does no harm, since callers only test
        // contains.
        RecyclerView list = (RecyclerView) driver.find("mRecyclerView");
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.waitFor(200);
            seen.append(driver.describe());
        }
        return seen.toString();
    }

    /** The url a started page got; the page is then closed again. */
    private static String opened(AppDriver driver, String page) {
        return opened(driver, page, "url");
    }

    /**
     * Waits for the named screen by simple class name and reads one string extra (null if absent).
     * It then finishes that screen and idles so the tab screen is current again.
     */
    private static String opened(AppDriver driver, String page, String extra) {
        driver.waitUntil(page, 5000, () -> driver.current().getClass().getSimpleName().equals(page));
        String url = driver.current().getIntent().getStringExtra(extra);
        driver.current().finish();
        driver.idle();
        return url;
    }

    @Test
    public void homeShowsTheSectionsOfTheTreeAndOpensTheirPages() {
        AppDriver driver = home("13800000001");
        String shown = homeList(driver);
        for (String text : new String[]{"Spring ordering season starts Monday", "Scan for points", "协议进度", "当期促销",
                "Buy 10 get 1", "进行中", "Summer price", "未开始", "积分商城", "Travel mug", "200积分", "青禾课堂",
                "Camera setup basics", "青禾资讯", "Quarterly partner meeting"}) {
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }
        // agreement progress: this month, then the year (targets 1,480, achieved 600)
        int month = LocalDate.now().getMonthValue();
        // The monthly targets add up to the yearly 1,480: 100+100+120+120+150×4+120+120+100+100.
        // 600 of 1,480 is 40.5405…%, shown as 40.54%.
        int[] target = {100, 100, 120, 120, 150, 150, 150, 150, 120, 120, 100, 100};
        RecyclerView list = (RecyclerView) driver.find("mRecyclerView");
        // Row 4 holds the progress section in this data.
        list.scrollToPosition(4);
        driver.waitFor(200);
        driver.tap("月度");
        // Month 5, for example, reads target[4], which is 150.
        assertEquals(String.valueOf(target[month - 1]), driver.text("tv_total_value"));
        driver.tap("年度");
        assertEquals("1,480", driver.text("tv_total_value"));
        assertEquals("600", driver.text("tv_completed_value"));
        assertEquals("40.54%", driver.text("tv_completed_ratio"));

        // a sale opens its RN page, a news item and a course their web pages
        list.scrollToPosition(5);
        driver.waitFor(200);
        driver.tap("Buy 10 get 1");
        // For the RN screen the checked extra is moduleName, not a url.
        assertEquals("lcd-shop", opened(driver, "LCDUnpackReactActivity", "moduleName"));
        // News and courses sit at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        driver.waitFor(200);
        driver.tap("Quarterly partner meeting");
        assertEquals(web("detall?selected=21"), opened(driver, "CommonBarWebActivity"));
        driver.tap("Camera setup basics");
        assertEquals(web("courseDetail?id=31"), opened(driver, "CommonBarWebActivity"));

        // a banner opens its link; a tile with an lcd:// address goes to the protocol router
        list.scrollToPosition(0);
        driver.waitFor(200);
        Banner<?, ?> banner = (Banner<?, ?>) driver.find("banner");
        // The stub data has two banner items.
        assertEquals(2, banner.getRealCount());
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        String link = opened(driver, "CommonBarWebActivity");
        // Either banner's link is accepted, since the test does not fix which item the first bound
        // page shows.
        assertTrue(link, link.equals(web("promotions")) || link.equals(AppDriver.server().baseUrl() + "web/activity"));
        driver.tap("Lucky draw");
        assertEquals("lcd-luckywheel", opened(driver, "LCDReactActivity", "moduleName"));

        // pull to refresh loads again and ends
        SmartRefreshLayout refresh = (SmartRefreshLayout) driver.find("mRefreshLayout");
        // autoRefresh returns true when a refresh started; the header shows at once and goes away
        // when the reloads end.
        assertTrue(refresh.autoRefresh());
        assertEquals(View.VISIBLE, refresh.getRefreshHeader().getVisibility());
        driver.waitUntil("refresh end", 5000, () -> refresh.getRefreshHeader().getVisibility() == View.GONE);
        // A refresh leaves the tab screen on top.
        assertEquals(PrimTabHomeActivity.class, driver.current().getClass());

        // the scan tile opens the single scan from home; the distribution tile the distribution centre
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        driver.tap("Scan for points");
        driver.waitUntil("scan", 5000, () -> driver.current().getClass().getSimpleName().equals("DeviceSingleScanActivity"));
        // The home tile marks its start with fromHome.
        assertTrue(driver.current().getIntent().getBooleanExtra("fromHome", false));
        driver.current().finish();
        driver.idle();
        RecyclerView tiles = (RecyclerView) driver.find("topicrecycleview");
        // Distribution is the last tile, so the tile row is scrolled to its end first.
        tiles.scrollToPosition(tiles.getAdapter().getItemCount() - 1);
        driver.waitFor(200);
        driver.tap("Distribution");
        driver.waitUntil("distribution", 5000, () -> driver.current().getClass().getSimpleName().equals("DistributionActivity"));
    }

    @Test
    public void popUpNoticeIsReadOnceAndDoesNotComeAgain() {
        // This account has a pop-up notice, which opens on top of the tab screen.
        AppDriver driver = PrimTabHomeActivityTest.home("13800000003");
        driver.waitUntil("notice", 5000, () -> driver.current() instanceof HomeNewsActivity);
        HomeNewsActivity news = (HomeNewsActivity) driver.current();
        assertEquals(AppDriver.server().baseUrl() + "files/notice-301.html", news.getIntent().getStringExtra("home_news_url"));
        // The notice's web view loaded that same url.
        assertEquals(AppDriver.server().baseUrl() + "files/notice-301.html",
                shadowOf((WebView) news.findViewById(com.talberel.huacheng.R.id.home_news_read)).getLastLoadedUrl());
        // a download link that no app opens leaves the notice open
        shadowOf(AppDriver.app()).checkActivities(true);
        shadowOf((WebView) news.findViewById(com.talberel.huacheng.R.id.home_news_read)).getDownloadListener()
                .onDownloadStart(AppDriver.server().baseUrl() + "files/a.pdf", "", "", "application/pdf", 1);
        // Reading it closes the notice and returns to the tab screen.
        driver.tap("has_read_btn").waitFor(500);
        assertTrue(news.isFinishing());
        assertEquals(PrimTabHomeActivity.class, driver.current().getClass());

        // the next sign-in asks again: nothing is left to read
        AppDriver again = PrimTabHomeActivityTest.home("13800000003");
        again.waitFor(1500);
        assertEquals(PrimTabHomeActivity.class, again.current().getClass());
    }

    @Test
    public void messageTabListsModulesAndReadsAll() {
        AppDriver driver = home("13800000002");
        PrimTabHomeActivity tabs = (PrimTabHomeActivity) driver.current();
        // The badge count arrives after the start; this retailer has two unread.
        driver.waitUntil("the unread count", 10000, () -> "2".equals(tabs.mMessageCount.getText().toString()));
        driver.tap("tab_message_layout").waitUntil("the messages", 10000, () -> driver.find("Spring promotion opened") != null);
        RecyclerView list = (RecyclerView) driver.find("mMsgRecyclerView");
        // Three modules, one row each.
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(driver.find("Your account was verified"));
        assertNotNull(driver.find("Spring promotion opened"));

        // waitForToast holds until that toast appears.
        driver.tap("msg_clean_btn").waitForToast("已全部标为已读");
        // the read-all answer reloads the count and the list: nothing shows unread
        driver.waitUntil("the count and the list reloaded", 10000, () -> tabs.mMessageCount.getVisibility() == View.GONE
                && java.util.stream.IntStream.range(0, 3).allMatch(i ->
                list.getChildAt(i).findViewById(com.talberel.huacheng.R.id.msg_count_tv).getVisibility() == View.GONE));
        // nothing left unread: the server's 5000005 reply is shown and the list reloaded
        driver.tap("msg_clean_btn").waitForToast("no unread messages");

        // A module row opens its web list.
        driver.tap("System messages");
        assertEquals(web("message/system"), opened(driver, "CommonBarWebActivity"));
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsPages() {
        AppDriver driver = home("13800000001");
        // The mine fragment loads the user only after the tab is tapped.
        driver.tap("tab_mine_layout").waitUntil("the user", 10000, () -> driver.find("Zhang San") != null);
        assertEquals("Zhang San", driver.text("username_tv"));
        assertEquals("CRM0001", driver.text("tv_userid"));
        // Coins show two decimals and points show a thousands separator.
        assertEquals("88.50", driver.text("coin_num"));
        assertEquals("1,200.00", driver.text("point_num"));
        // an answer with coins but without points info shows the coins and leaves the points
        MineDataBean.OrangeCoinInfo coins = new MineDataBean.OrangeCoinInfo();
        coins.setValue("90");
        ((PrimTabHomeActivity) driver.current()).mineFragment.showOrangeCoinInfo(coins, null);
        // The value "90" is shown as 90.00.
        assertEquals("90.00", driver.text("coin_num"));
        assertEquals("1,200.00", driver.text("point_num"));
        assertNotNull(driver.find("待付款"));
        driver.tap("point_layout");
        assertEquals(web("myPoints"), opened(driver, "CommonBarWebActivity"));
        driver.tap("Invoices");
        assertEquals(web("invoice"), opened(driver, "CommonBarWebActivity"));
        // all_order opens the order list with type=0.
        driver.tap("all_order");
        assertEquals(web("orderList?type=0"), opened(driver, "CommonBarWebActivity"));
        driver.tap("iv_setting_btn");
        driver.waitUntil("settings", 5000, () -> driver.current().getClass().getSimpleName().equals("SettingActivity"));
    }
}
