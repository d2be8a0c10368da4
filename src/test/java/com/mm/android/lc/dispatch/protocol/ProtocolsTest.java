/*
 * Tests the protocol URLs a page sends, grouped by area, on an app started fresh by LcHost.start.
 * Each test gets the driver from start (directly or through page()), opens an RN page with
 * LcHost.open and sends calls with LcHost.call, which returns a Replies. The test then checks
 * those replies, or the screens, permissions, files, clipboard and broadcasts the call left
 * behind. The static allFilesAccess flag is shared with ShadowStorageEnvironment; start resets it
 * to false and tests set it to true only when a step needs all-files access.
 */
package com.mm.android.lc.dispatch.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Environment;

import com.mm.android.lc.dispatch.protocol.entity.UserInfo;
import com.squareup.picasso.PicassoProvider;
import com.talberel.lib_base.bean.PhotoUrlBean;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.utlis.imagePreview.activity.PhotoViewActivity;
import com.talberel.usermodule.LoginActivity;
import org.litepal.LitePal;
import org.robolectric.Robolectric;

import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocationClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.mm.android.lc.LcHost;
import com.mm.android.lc.LcHost.Replies;
import com.mm.android.lc.ShadowStorageEnvironment;
import com.mm.android.lc.dispatch.protocol.entity.LocationRnInfo;
import com.mm.android.lc.dispatch.protocol.param.ImageUrlBean;
import com.mm.android.lc.react.LCDReactActivity;
import com.mm.android.lc.react.LCDUnpackReactActivity;
import com.mm.android.lc.react.R;
import com.talberel.huacheng.AppDriver;
import com.talberel.lib_base.bean.UploadToOssBean;
import com.talberel.lib_base.helper.preference.PreferencesUtil;
import com.talberel.lib_base.net.AppUrl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The protocols an RN page (or a web page) calls, by family, each as the page calls it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowStorageEnvironment.class)
public class ProtocolsTest {
    /**
     * Assigned by page() or by a test calling LcHost.start itself; await and every wait go through
     * it, so it must be set before either is used.
     */
    private AppDriver driver;

    /** The activity RN page, open on the started app. */
    private LCDUnpackReactActivity page() {
        // Every call starts as a new process would: init steps rerun, the shared engine and
        // preloads are dropped, and all-files access goes back to false.
        driver = LcHost.start();
        // Opens the unpacked module from a plain host screen through pushRNContainer, then waits
        // up to 15 s for a new LCDUnpackReactActivity whose moduleName extra matches.
        return LcHost.open(driver, "lcd-activity-unpack", "lcd-activity", true, LCDUnpackReactActivity.class);
    }

    /**
     * Polls until the replies hold at least one success or failure, or until 10 s pass, and
     * returns the same object so a test can chain an assertion; needed for protocols that answer
     * after an activity result, a download or an upload.
     */
    private Replies await(Replies replies) {
        driver.waitUntil("a reply", 10000, replies::any);
        return replies;
    }

    /**
     * Reads the text from the app's own resources, so assertions match whatever the dialogs show
     * in the test's locale.
     */
    private static String string(int id) {
        return AppDriver.app().getString(id);
    }

    @Test
    public void cameraAndAlbumUploadThePicture() throws Exception {
        LCDUnpackReactActivity page = page();
        // The album's picture goes up privately, through the signed URL; each pick answers its own caller once.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Finishing the picker with no result is the cancel path, which must give exactly one
        // failure, coded -10003.
        Replies cancelled = LcHost.call(page, "lcd://common/photoAlbum?uploadTag=private");
        PictureSelectorActivity picker = driver.waitFor(PictureSelectorActivity.class);
        picker.finish();
        assertEquals(List.of("-10003 取消"), await(cancelled).failed);
        // The picker refuses a second opening within 0.8 s of the first; the user comes back later.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        // Sent after lastClickTime is reset, so the picker opens again instead of dropping the
        // call as a double tap.
        Replies album = LcHost.call(page, "lcd://common/photoAlbum?uploadTag=private");
        picker = driver.waitFor(PictureSelectorActivity.class);
        // These known bytes are later fetched back from the stub server, which proves the upload
        // carried the picked file.
        File picture = new File(page.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            out.write("picture".getBytes());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The same path is set as the compressed path, so the picked file is what gets uploaded.
        media.setCompressPath(picture.getPath());
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        picker.finish();
        // displayUrl is absolute on the stub server; removing baseUrl leaves the relative path
        // that LcHost.get requests.
        UploadToOssBean uploaded = (UploadToOssBean) await(album).ok.get(0);
        assertEquals("picture", LcHost.get(uploaded.displayUrl.substring(AppDriver.server().baseUrl().length())));
        // Waits a further 500 ms, so any late second answer to either pick would reach its Replies
        // before the counts of one are checked.
        driver.waitFor(500);
        assertEquals(1, album.ok.size() + album.failed.size());
        assertEquals(1, cancelled.ok.size() + cancelled.failed.size());

        // The camera, from a page opened packed (as the web pages open them).
        LCDReactActivity packed = LcHost.open(driver, "lcd-shop-unpack", "lcd-shop", false, LCDReactActivity.class);
        // The shadow records the page's permission requests and its startActivityForResult
        // intents, and delivers results back to the page.
        ShadowActivity shadow = shadowOf(packed);
        Replies refused = LcHost.call(packed, "lcd://common/getCamera?uploadTag=public");
        // Request code 1 with a denial ends this call with -10005; the next call has to ask again.
        packed.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("-10005 获取权限失败"), await(refused).failed);
        Replies camera = LcHost.call(packed, "lcd://common/getCamera?uploadTag=public");
        // The second call shows an explanation dialog before the system request, and that request
        // names CAMERA only.
        assertEquals(string(R.string.permission_camera_storage_title), driver.text("tv_title"));
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadow.getLastRequestedPermission().requestedPermissions);
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.CAMERA);
        packed.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Android 11+: the user allows all-files access on the settings screen.
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        // After the camera grant, the page next starts a screen for result with request code 122;
        // delivering a result for that intent resumes the flow.
        assertEquals(122, settings.requestCode);
        // Set before the result is delivered, so the page's all-files check reads true and goes on
        // to the capture intent.
        ShadowStorageEnvironment.allFilesAccess = true;
        shadow.receiveResult(settings.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Plays the camera: writes an 800x600 JPEG to the EXTRA_OUTPUT uri the page supplied, and
        // only after that delivers RESULT_OK.
        try (OutputStream out = packed.getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
        // The camera reply is an ImageUrlBean whose URL is on the stub server and ends in .jpg.
        String url = ((ImageUrlBean) await(camera).ok.get(0)).getImageUrl();
        assertTrue(url, url.startsWith(AppDriver.server().baseUrl()) && url.endsWith(".jpg"));
        // The first, refused call must still hold exactly one reply after the later grant and
        // upload.
        assertEquals(1, refused.ok.size() + refused.failed.size());
    }

    @Test
    public void locationAnswersThePlaceOrTheRefusal() {
        LCDUnpackReactActivity page = page();
        // The permission list goes in the query as a JSON array of permission names.
        String fine = "lcd://permission/request?permission=[\"android.permission.ACCESS_FINE_LOCATION\"]";
        Replies denied = LcHost.call(page, fine);
        assertTrue(denied.ok.isEmpty());
        // A denied call gives no immediate success; it shows a dialog with the permission-apply
        // text, and the text of that screen is printed if the check fails.
        assertTrue(driver.describe(), driver.idle().find(string(R.string.mobile_common_permission_apply)) != null);
        // Refused at the system's request, then the settings dialog ignored: answered once.
        driver.tap(string(R.string.mobile_common_permission_go_to_start));
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        driver.idle().tap(string(R.string.mobile_common_common_ignore));
        assertEquals(List.of("-10005 获取权限失败"), denied.failed);
        Replies givenUp = LcHost.call(page, fine);
        // Cancelling the first dialog on a repeat call also ends in -10005.
        driver.idle().tap(string(R.string.mobile_common_permission_cance));
        assertEquals(List.of("-10005 获取权限失败"), givenUp.failed);
        Replies refused = LcHost.call(page, "lcd://common/getLocationInfo");
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        assertArrayEquals(location, shadowOf(page).getLastRequestedPermission().requestedPermissions);
        // getLocationInfo asks for fine and coarse location with request code 2; both denied give
        // -10010.
        page.onRequestPermissionsResult(2, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("-10010 位置权限已拒绝"), refused.failed);

        shadowOf(AppDriver.app()).grantPermissions(location);
        // With the grant already held, the answer is immediate, so no await is needed; the reply
        // prints as a JSON object with enable true.
        assertEquals("{\"enable\":true}", LcHost.call(page, fine).ok.get(0).toString());
        LocationManager manager = (LocationManager) page.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        // Turns on GPS and sets its last known fix, so a location is available without waiting for
        // an update.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The client's static geocoder is replaced with a platform Geocoder; its shadow returns
        // the one prepared address for a reverse lookup.
        AMapLocationClient.geocoder = new Geocoder(page);
        Address place = new Address(Locale.CHINA);
        place.setAdminArea("浙江省");
        place.setLocality("杭州市");
        place.setSubLocality("西湖区");
        place.setAddressLine(0, "浙江省杭州市西湖区文三路");
        shadowOf(AMapLocationClient.geocoder).setFromLocation(List.of(place));
        // The reply's province, city, area and address come from the address's admin area,
        // locality, sub-locality and first address line.
        LocationRnInfo info = (LocationRnInfo) await(LcHost.call(page, "lcd://common/getLocationInfo")).ok.get(0);
        assertEquals("浙江省/杭州市/西湖区/浙江省杭州市西湖区文三路",
                info.getLocalProvince() + "/" + info.getLocalCity() + "/" + info.getLocalArea() + "/" + info.getLocalAddress());
    }

    @Test
    public void containerPageProtocols() {
        LCDUnpackReactActivity page = page();
        // Container protocols that answer at once, checked right after the call with no await.
        assertEquals(List.of(true), LcHost.call(page, "lcd://common/isVisibleContainer").ok);
        LcHost.call(page, "lcd://common/showLoading");
        assertTrue(page.progressDialog.isShowing());
        LcHost.call(page, "lcd://common/dismissLoading");
        assertFalse(page.progressDialog.isShowing());
        // "horizontal" is expected to give reverse landscape, not plain landscape.
        LcHost.call(page, "lcd://common/pushRevolving?direction=horizontal");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, page.getRequestedOrientation());
        assertEquals(List.of(false), LcHost.call(page, "lcd://common/hideTabBar").ok);
        assertEquals(1, LcHost.call(page, "lcd://common/showTabBar").ok.size());
        LcHost.call(page, "lcd://common/copyData?data=SN-0001");
        assertEquals("SN-0001", ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // saveRNInfo stores its value in the promotionsInfo preference.
        LcHost.call(page, "lcd://common/saveRNInfo?rnInfo=spring");
        assertEquals("spring", PreferencesUtil.getInstance().getCodeString("promotionsInfo", ""));
        // loginout answers once and shows its toast.
        assertEquals(1, LcHost.call(page, "lcd://common/loginout").ok.size());
        assertEquals("成功退出", AppDriver.toast());
        LcHost.call(page, "lcd://common/goBrowser?url=https://www.example.com/a");
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Uri.parse("https://www.example.com/a"), browser.getData());
        // host answers with HostInfo objects whose host field is AppUrl.BASE_URL.
        assertEquals(List.of(AppUrl.BASE_URL), hosts(LcHost.call(page, "lcd://common/host").ok));

        // The page's result goes to the caller that opened it; exitRnContainer closes it.
        Replies opener = LcHost.call(LcHost.host(), "lcd://common/pushRNContainer?moduleKey=lcd-shop-unpack&moduleName=lcd-shop&unpack=true");
        // Waits for a new unpacked page on top, different from the first page.
        driver.waitUntil("shop page", 15000, () -> driver.current() != page && driver.current() instanceof LCDUnpackReactActivity);
        Activity shop = driver.current();
        // setResult query parameters reach the opener as a map, which prints as {sn=SN-0001}.
        LcHost.call(shop, "lcd://rn/setResult?sn=SN-0001");
        assertEquals("{sn=SN-0001}", opener.ok.get(1).toString());
        LcHost.call(shop, "lcd://common/exitRnContainer");
        assertTrue(shop.isFinishing());
        // Both the rn and the common group have to open the module; each opened page is finished
        // and the driver idled, so the next pass waits for a new page.
        for (String startModule : new String[]{"lcd://rn/startModule", "lcd://common/startModule"}) {
            LcHost.call(page, startModule + "?moduleKey=lcd-luckywheel-unpack&moduleName=lcd-luckywheel&unpack=true");
            driver.waitUntil(startModule, 15000, () -> driver.current() != page && "lcd-luckywheel".equals(driver.current().getIntent().getStringExtra("moduleName")));
            driver.current().finish();
            driver.idle();
        }
        // pushHome from a page other than the home screen: back to the home tab, closing the page.
        assertEquals(1, LcHost.call(page, "lcd://common/pushHome").ok.size());
        assertTrue(page.isFinishing());
        assertEquals(0, shadowOf(AppDriver.app()).getBroadcastIntents().stream()
                .filter(i -> "com.talberel.huacheng.receiver.PUSH_BACK".equals(i.getAction())).findFirst().get().getIntExtra("index", -1));
    }

    /**
     * Casts each success to HostInfo, so a reply of any other type fails the test with
     * ClassCastException.
     */
    private static List<String> hosts(List<Object> replies) {
        List<String> hosts = new ArrayList<>();
        for (Object reply : replies) {
            hosts.add(((com.mm.android.lc.dispatch.protocol.entity.HostInfo) reply).host);
        }
        return hosts;
    }

    @Test
    public void picturesShowAndSave() {
        LCDUnpackReactActivity page = page();
        // Registers Picasso's content provider so the library has a context under Robolectric when
        // the viewer loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        String base = AppDriver.server().baseUrl();
        // showPics takes a comma-separated list of URLs and a start index.
        LcHost.call(page, "lcd://common/showPics?index=1&imageUrl=" + base + "static/img/a.png," + base + "static/img/b.png");
        PhotoViewActivity photos = driver.waitFor(PhotoViewActivity.class);
        // The viewer receives the URLs in the order sent, with currentPosition set to the
        // requested index 1.
        assertEquals(List.of(base + "static/img/a.png", base + "static/img/b.png"), ((PhotoUrlBean) photos.getIntent().getSerializableExtra("dataBean")).getImageUrl());
        assertEquals(1, photos.getIntent().getIntExtra("currentPosition", 0));
        driver.back();

        // start left this false; saving into public storage needs it true.
        ShadowStorageEnvironment.allFilesAccess = true;
        LcHost.call(page, "lcd://common/saveImage?imageUrl=" + base + "static/img/a.png");
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // Saving is asynchronous; the test waits up to 10 s until DCIM/Camera holds exactly one
        // file, then checks the toast.
        driver.waitUntil("saved picture", 10000, () -> album.list() != null && album.list().length == 1);
        assertEquals("图片已下载文案已复制", AppDriver.toast());
    }

    @Test
    public void pushLoginWithNoStoredUserStillGoesBackToSignIn() {
        driver = LcHost.start();
        // Uses the real sign-in screen, so a stored user and its token exist before the page
        // opens.
        LcHost.signIn(driver);
        LCDUnpackReactActivity page = LcHost.open(driver, "lcd-activity-unpack", "lcd-activity", true, LCDUnpackReactActivity.class);
        // Every stored user row is removed before pushLogin, which must still finish the page and
        // open sign-in with the signed-in account number.
        LitePal.deleteAll(UserDBModel.class);
        LcHost.call(page, "lcd://common/pushLogin");
        assertTrue(page.isFinishing());
        assertEquals("13800000001", driver.waitFor(LoginActivity.class).getIntent().getStringExtra("account_result"));
    }

    @Test
    public void userInfoIsTheSignedInUsersAndPushLoginGoesBackToSignIn() {
        driver = LcHost.start();
        LcHost.signIn(driver);
        LCDUnpackReactActivity page = LcHost.open(driver, "lcd-activity-unpack", "lcd-activity", true, LCDUnpackReactActivity.class);
        // Answered at once; token comes from the last stored user, custUserId from the user_key
        // preference and clientUA from client_ua, with "lcd" when unset.
        UserInfo user = (UserInfo) LcHost.call(page, "lcd://common/getUserInfo").ok.get(0);
        assertEquals(LitePal.findLast(UserDBModel.class).getFToken(), user.token);
        assertEquals(PreferencesUtil.getInstance().getCodeString("user_key", null), user.custUserId);
        assertEquals(PreferencesUtil.getInstance().getCodeString("client_ua", "lcd"), user.clientUA);

        LcHost.call(page, "lcd://common/pushLogin");
        assertTrue(page.isFinishing());
        assertEquals("13800000001", driver.waitFor(LoginActivity.class).getIntent().getStringExtra("account_result"));
    }

    @Test
    public void shareAndInstalledAppCheck() {
        LCDUnpackReactActivity page = page();
        // Before the package is installed, the check answers false and sharing to moments shows
        // only a toast.
        assertEquals(List.of(false), LcHost.call(page, "lcd://common/checkThirdAppIsInstall?id=com.tencent.mm").ok);
        LcHost.call(page, "lcd://common/WXShareImageMoments?imagePath=" + AppDriver.server().baseUrl() + "static/img/poster.png");
        assertEquals("请先安装微信!", AppDriver.toast());

        // A fake installed package with a one-byte signature; after it, the install check has to
        // answer true.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(page.getPackageManager()).installPackage(weChat);
        assertEquals(List.of(true), LcHost.call(page, "lcd://common/checkThirdAppIsInstall?id=com.tencent.mm").ok);
        // The shared.failed text is the assertion message, so an unexpected failure code shows up
        // in the test output.
        Replies shared = LcHost.call(page, "lcd://common/shareImage?tag=friend&url=" + AppDriver.server().baseUrl() + "static/img/poster.png");
        assertEquals(shared.failed.toString(), 1, shared.ok.size());
        assertEquals(1, LcHost.call(page, "lcd://common/shareImageToWeChat?tag=moments&url=" + AppDriver.server().baseUrl() + "static/img/meet.png").ok.size());
        LcHost.call(page, "lcd://common/shareProductInfo?tag=friend&title=T&planDepict=D&url=" + AppDriver.server().baseUrl() + "web/p&img=" + AppDriver.server().baseUrl() + "static/img/thumb.png");
        // Three lc_image_ downloads in total are expected in the cache directory after all these
        // share calls.
        File[] downloaded = page.getCacheDir().listFiles((dir, name) -> name.startsWith("lc_image_"));
        assertEquals(3, downloaded.length);
    }

    @Test
    public void payAnswersUnpaidUnlessTheServiceSaysPaid() {
        LCDUnpackReactActivity page = page();
        // payInfo is the Base64 (NO_WRAP) of the order string.
        String order = android.util.Base64.encodeToString("app_id=1&biz_content=x".getBytes(), android.util.Base64.NO_WRAP);
        // With no answer set, the pay SDK stub reports 6001 and the call fails; after
        // PayTask.answer with 9000 the same order succeeds.
        assertEquals(List.of("6001 支付取消"), await(LcHost.call(page, "lcd://common/pay?payChannel=Alipay&payInfo=" + order)).failed);
        PayTask.answer("9000", "paid", "");
        assertEquals(1, await(LcHost.call(page, "lcd://common/pay?payChannel=Alipay&payInfo=" + order)).ok.size());
        String wx = android.util.Base64.encodeToString("{\"appId\":\"wx1\",\"prepayId\":\"p1\"}".getBytes(), android.util.Base64.NO_WRAP);
        // The other channel takes Base64 JSON; with its app not installed it fails at once with
        // -1.
        assertEquals(List.of("-1 微信未安装!"), LcHost.call(page, "lcd://common/pay?payChannel=WXPay&payInfo=" + wx).failed);
        Replies unsupported = LcHost.call(page, "lcd://common/pay?payChannel=UnionPay&payInfo=" + order);
        assertEquals(List.of("-1000 UnionPay支付方式不支持"), unsupported.failed);
        // Pausing and resuming the top page must not send a second answer to the
        // unsupported-channel call.
        driver.stack.get(driver.stack.size() - 1).pause().resume();
        assertEquals(1, unsupported.failed.size());
        // A call without payInfo fails with -10001.
        assertEquals(List.of("-10001 参数错误"), LcHost.call(page, "lcd://common/pay?payChannel=Alipay").failed);
    }
}
