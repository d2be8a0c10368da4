/*
 * Plays a web page's calls that reach the device or a service, using WebPage and Robolectric
 * shadows for permission answers, list dialogs, the camera app, toasts, location, external storage
 * and the pay SDKs. Most tests open a CommonBarWebActivity page through barPage, make a call,
 * answer whatever the app asked the system for, and then read with sentTo the value the app pushed
 * back. The helpers rely on order: a permission request or a started activity must already exist
 * before answerPermissions or takePhoto looks for it. cameraApp must run before a photo is asked
 * for.
 */
package com.talberel.huacheng.ui.activity.h5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ListView;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.lib_base.dialog.CommonPermissionDialog;
import com.talberel.huacheng.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** The page calls that reach a device or a service: location, scan, camera and photos, share, save, pay (issue 7). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebDeviceCallsTest {
    /**
     * These are the location permissions; only the first, fine location, is used for the rationale
     * flag in the refusal test.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * The camera permission and the two storage permissions, granted together before the file
     * input test so that no request interrupts it.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Each call opens a new bar page by route and wraps that container's web view.
     */
    private static WebPage barPage() {
        AppDriver driver = WebPage.openRoute("/activity/CommonBarWebActivity", WebPage.url("device"), "");
        return new WebPage(driver, ((CommonBarWebActivity) driver.current()).webView);
    }

    /** The user's answer to the system's permission request. */
    private static void answerPermissions(WebPage page, boolean grant) {
        // The latest request is answered with one result per requested permission, for example two
        // results for LOCATION, all granted or all denied.
        ShadowActivity.PermissionsRequest request = shadowOf(page.activity()).getLastRequestedPermission();
        // The grant is also set on the application, so later permission checks agree with the
        // answer handed to the activity.
        if (grant) shadowOf(AppDriver.app()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The result goes to the activity with the request's own code, and the idle lets the app's
        // reaction run before the test reads what was sent to the page.
        page.activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        page.driver.idle();
    }

    /** Picks an item of the app's list dialog; what the item starts is left for the test to see. */
    private static void chooseItem(int which) {
        // The latest dialog must be an AppCompat AlertDialog with a list, and the index is passed
        // as the view's position and as its id.
        ListView list = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(which), which, which);
    }

    /** The device's camera app: it answers the capture intent with a photo written where it was asked. */
    private static void takePhoto(Activity activity) throws Exception {
        // getNext removes the recorded capture request, so each photo needs a fresh startCamera or
        // file chooser before it.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff2080c0);
        // The JPEG is written to the EXTRA_OUTPUT uri the app asked for, as a camera app would,
        // and the result carries no data intent.
        try (OutputStream out = AppDriver.app().getContentResolver().openOutputStream(capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }

    /** The text of the app's latest toast (ToastUtils shows it in its own view). */
    private static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // When the toast has no custom view, the plain toast text is used instead.
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((android.widget.TextView) toast.getView().findViewById(com.talberel.huacheng.R.id.tv_toast)).getText().toString();
    }

    /** The device's camera app; FileProvider keeps the first test's storage roots, so it forgets them. */
    private static void cameraApp() throws Exception {
        // sCache is a static map kept across tests in one JVM; clearing it makes FileProvider read
        // its roots again from this test's storage.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        // A camera activity is registered for ACTION_IMAGE_CAPTURE, so the app's capture intent
        // finds a handler.
        shadowOf(AppDriver.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    @Test
    public void locationGoesToThePageAndItsAnswerOpensTheScanner() throws Exception {
        WebPage page = barPage();
        // locationauth answers 0 before any grant and 1 at the end of the test, once the
        // permission has been given.
        assertEquals("0", page.call("locationauth", ""));
        // The device: GPS on, a fix in Hangzhou, and the place the geocoder names for it.
        AppDriver.location(30.27, 120.15, "浙江省", "杭州市", "西湖区");

        // getLocation first shows an explanation; its confirm button leads to the system request
        // that is answered next.
        page.call("getLocation", "");
        page.driver.tap("确定");
        answerPermissions(page, true);
        JSONObject location = new JSONObject(page.sentTo("getLocationInfo"));
        assertEquals("浙江省", location.getString("province"));
        assertEquals("杭州市", location.getString("city"));
        assertEquals("西湖区", location.getString("area"));
        // The page's reply of state 1 makes the app open the single scanner, and a typed serial
        // then goes back through setScanResult.
        page.reply("{\"state\":1}");
        assertTrue(page.driver.current() instanceof DeviceSingleScanActivity);
        page.driver.tap("manual_rl").type("sn_enter_edit", "AB1000000000001").tap("common_enter_btn");
        assertEquals("AB1000000000001", page.sentTo("setScanResult"));
        assertEquals("1", page.call("locationauth", ""));
    }

    @Test
    public void refusedLocationIsToldToThePage() {
        WebPage page = barPage();
        // With the rationale flag true, the refusal counts as a plain one: the page hears 0 and
        // the not-granted toast shows.
        shadowOf(AppDriver.app().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], true);
        page.call("getLocation", "");
        page.driver.tap("确定");
        answerPermissions(page, false);
        assertEquals("0", page.sentTo("getLocationAuth"));
        assertEquals("用户未授权权限,无法使用该功能", toast());

        // Refused for good ("don't ask again"): the page hears "1" and the user is sent to the settings.
        shadowOf(AppDriver.app().getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], false);
        page.call("getLocation", "");
        page.driver.tap("确定");
        answerPermissions(page, false);
        assertEquals("1", page.sentTo("getLocationAuth"));
        // The settings prompt is found by the text of its string resource.
        assertNotNull(page.driver.find(AppDriver.app().getString(com.talberel.huacheng.R.string.permission_location_refuse)));
    }

    @Test
    public void scannedCodesGoBackToThePage() {
        WebPage page = barPage();
        page.deliver("startScan", "1");
        // startScan with 1 starts the single scanner for a result with request code 10001; with 2,
        // from the titled container, it starts the batch scanner.
        assertEquals(10001, shadowOf(page.activity()).peekNextStartedActivityForResult().requestCode);
        page.driver.idle();
        assertTrue(page.driver.current() instanceof DeviceSingleScanActivity);
        page.driver.tap("manual_rl").type("sn_enter_edit", "AB1000000000001").tap("common_enter_btn");
        assertEquals("AB1000000000001", page.sentTo("setScanResult"));

        // CommonTitleWebActivity's batch scanner: serials typed in, committed, handed to the page.
        page.driver.start(new Intent(AppDriver.app(), CommonTitleWebActivity.class).putExtra("url", WebPage.url("batch")), -1);
        WebPage titled = new WebPage(page.driver, ((CommonTitleWebActivity) page.driver.current()).webView);
        titled.call("startScan", "2");
        assertTrue(page.driver.current() instanceof BatchScanActivity);
        page.driver.type("et_input", "AB12CD34EF56GH7").tap("btn_add").type("et_input", "ZX98CV76BN54ML3").tap("btn_add").tap("commit");
        // The batch result joins the serials with commas, the last one added coming first:
        // ZX98CV76BN54ML3, then AB12CD34EF56GH7.
        assertEquals("ZX98CV76BN54ML3,AB12CD34EF56GH7", titled.sentTo("setScanResult"));
    }

    @Test
    public void cameraPhotoGoesToThePageAsBase64() throws Exception {
        // The order tab's page asks for the camera first; the explanation it shows leaves with the answer.
        AppDriver driver = WebPage.signIn();
        // The order tab's page runs inside a fragment of the home activity, so its WebPage wraps
        // that fragment's view.
        driver.tap("tab_shop_layout");
        WebPage order = new WebPage(driver, ((PrimTabHomeActivity) driver.current()).orderFragment.webView);
        cameraApp();
        order.call("startCamera", "");
        // Here the permission request comes before the photo chooser, and after the answer no
        // explanation dialog may still be showing.
        answerPermissions(order, true);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CommonPermissionDialog && d.isShowing()));
        chooseItem(0);
        takePhoto(order.activity());
        driver.waitUntil("photo sent", 5000, () -> order.sentTo("callBackImage") != null);
        String image = order.sentTo("callBackImage");
        // substring(22) drops the 22-character prefix "data:image/png;base64,", and the decoded
        // image must keep the 40-pixel width of the bitmap taken.
        assertTrue(image.startsWith("data:image/png;base64,"));
        byte[] jpeg = Base64.decode(image.substring(22), Base64.DEFAULT);
        assertEquals(40, android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());

        WebPage page = new WebPage(WebPage.open(driver, "/activity/CommonBarWebActivity", WebPage.url("device"), ""), ((CommonBarWebActivity) driver.current()).webView);
        page.call("startCamera", "");
        chooseItem(0);
        takePhoto(page.activity());
        driver.waitUntil("photo sent", 5000, () -> page.sentTo("callBackImage") != null);
        // A second startCamera that the camera app cancels ends in the cancel toast, and nothing
        // further is sent.
        page.call("startCamera", "");
        chooseItem(0);
        ShadowActivity.IntentForResult capture = shadowOf(page.activity()).getNextStartedActivityForResult();
        shadowOf(page.activity()).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertEquals("已取消", toast());
    }

    @Test
    public void fileInputTakesAPhotoAnAlbumPictureOrAFile() throws Exception {
        WebPage page = barPage();
        cameraApp();
        shadowOf(AppDriver.app()).grantPermissions(CAMERA);
        WebChromeClient chrome = page.view.getWebChromeClient();
        List<Uri[]> chosen = new ArrayList<>();
        ValueCallback<Uri[]> input = chosen::add;
        WebChromeClient.FileChooserParams anyFile = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{""}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };

        // A cancelled startCamera photo first: the file input's photo still goes to the file input.
        page.call("startCamera", "");
        // The startCamera run is cancelled first, so the check below shows that the file input's
        // photo goes to the file input callback rather than to callBackImage.
        chooseItem(0);
        shadowOf(page.activity()).receiveResult(shadowOf(page.activity()).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // An any-type MODE_OPEN request shows the list dialog, whose items are used here as 0 for
        // the camera, 1 for the album and 2 for a file.
        chrome.onShowFileChooser(page.view, input, anyFile);
        page.driver.idle();
        chooseItem(0);
        takePhoto(page.activity());
        page.driver.waitUntil("photo chosen", 5000, () -> !chosen.isEmpty());
        // The photo reaches the file input as a file-scheme uri.
        assertEquals("file", chosen.get(0)[0].getScheme());

        chrome.onShowFileChooser(page.view, input, anyFile);
        page.driver.idle();
        chooseItem(1);
        page.driver.idle();
        Activity album = page.driver.current();
        assertEquals("PictureSelectorActivity", album.getClass().getSimpleName());
        LocalMedia picture = new LocalMedia();
        picture.setCompressPath("/sdcard/Pictures/shop.jpg");
        List<LocalMedia> pictures = new ArrayList<>();
        pictures.add(picture);
        // The album's result is built with PictureSelector's own helper, and the compress path set
        // on the picture is what the app returns as a file uri.
        album.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(pictures));
        album.finish();
        page.driver.idle();
        assertEquals(Uri.fromFile(new File("/sdcard/Pictures/shop.jpg")), chosen.get(1)[0]);

        chrome.onShowFileChooser(page.view, input, anyFile);
        page.driver.idle();
        chooseItem(2);
        ShadowActivity.IntentForResult pick = shadowOf(page.activity()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri file = Uri.parse("content://downloads/public/7");
        // A GET_CONTENT answer reaches the callback as a one-element array holding the picked uri.
        shadowOf(page.activity()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, chosen.get(2));

        chrome.onShowFileChooser(page.view, input, anyFile);
        page.driver.idle();
        // Cancelling the dialog hands null to the callback, so the page's input is released with
        // no files.
        ShadowDialog.getLatestDialog().cancel();
        page.driver.idle();
        assertNull(chosen.get(3));
    }

    @Test
    public void shareShowsTheSheetAndSharesToWeChat() {
        WebPage page = barPage();
        // shareImg shows the share sheet, and tapping WeChat closes it.
        page.call("shareImg", AppDriver.server().baseUrl() + "static/img/poster.png");
        page.driver.tap("share_wechat");
        assertNull(page.driver.find("share_wechat"));

        page.driver.start(new Intent(AppDriver.app(), CommonTitleWebActivity.class).putExtra("url", WebPage.url("share")), -1);
        WebPage titled = new WebPage(page.driver, ((CommonTitleWebActivity) page.driver.current()).webView);
        // share takes the title, planDepict, url and img fields as JSON; the platform and the
        // values shared are read back from OnekeyShare's last recorded ones.
        titled.call("share", "{\"title\":\"新品\",\"planDepict\":\"春季订货\",\"url\":\"https://shop.example/p/1\",\"img\":\"https://shop.example/p/1.png\"}");
        page.driver.tap("share_wechat");
        assertEquals("Wechat", OnekeyShare.lastPlatform.getName());
        assertEquals("新品", OnekeyShare.lastShared.getTitle());
        assertEquals("https://shop.example/p/1", OnekeyShare.lastShared.getUrl());
        // The share ends with the share-cancelled toast.
        assertEquals("分享已取消", toast());
    }

    @Test
    public void downloadOpensTheBrowserAndSavedImagesReachTheAlbum() throws Exception {
        WebPage page = barPage();
        // downLoadFile opens the file's URL in a browser with a browsable view intent instead of
        // downloading it in the app.
        page.deliver("downLoadFile", "{\"filePath\":\"https://files.example/sales.xlsx\"}");
        Intent browser = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertEquals("https://files.example/sales.xlsx", browser.getDataString());
        page.driver.idle();

        // The device: external storage, and the user's "all files access" granted in the settings.
        ShadowEnvironment.addExternalDir("sdcard");
        // The app's uid is mapped to its package, so the app-op mode set next is found for this
        // app.
        shadowOf(AppDriver.app().getPackageManager()).setPackagesForUid(AppDriver.app().getApplicationInfo().uid, AppDriver.app().getPackageName());
        shadowOf(AppDriver.app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                AppDriver.app().getApplicationInfo().uid, AppDriver.app().getPackageName(), AppOpsManager.MODE_ALLOWED);
        // saveImages fetches the image from the test server and writes it under DCIM/Camera, and
        // the wait ends when the saved toast appears.
        page.call("saveImages", AppDriver.server().baseUrl() + "static/img/poster.png");
        page.driver.waitUntil("image saved", 5000, () -> "图片已保存".equals(toast()));
        File[] album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        // Exactly one file must be in the album, and it must not be empty.
        assertEquals(1, album.length);
        assertTrue(album[0].length() > 0);
    }

    @Test
    public void payResultsGoBackToThePage() throws Exception {
        WebPage page = barPage();
        page.call("getAliPayData", "app_id=1&biz_content=order-1");
        page.driver.waitUntil("alipay result", 5000, () -> page.sentTo("aliPayResult") != null);
        // The first call has no prepared answer and comes back with 6001; PayTask.answer then sets
        // 9000 for the next call.
        assertEquals("6001", page.sentTo("aliPayResult"));
        PayTask.answer("9000", "{\"out_trade_no\":\"order-2\"}", "");
        page.call("getAliPayData", "app_id=1&biz_content=order-2");
        page.driver.waitUntil("alipay paid", 5000, () -> "9000".equals(page.sentTo("aliPayResult")));

        // The auth code is taken out of the result string, so auth_code="A123" reaches the page as
        // A123.
        AuthTask.answer("9000", "success=\"true\"&result_code=\"200\"&auth_code=\"A123\"", "");
        page.call("getAliPayAuth", "apiname=com.alipay.account.auth");
        page.driver.waitUntil("alipay auth", 5000, () -> page.sentTo("aliPayAuthResult") != null);
        assertEquals("A123", page.sentTo("aliPayAuthResult"));

        // No WeChat on the device: the page hears -6; WeChat's own answer reaches it through the pay callback.
        page.call("getWxPayData", "{\"appId\":\"wx1\",\"partnerId\":\"p\",\"prepayId\":\"pre\",\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"packageValue\":\"Sign=WXPay\",\"sign\":\"s\"}");
        assertEquals("-6", page.sentTo("wxPayResult"));
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // The entry activity is started directly and handed the response, the way WeChat returns
        // to the app, and errCode 0 reaches the page as "0".
        page.driver.start(new Intent(AppDriver.app(), WXPayEntryActivity.class), -1);
        ((WXPayEntryActivity) page.driver.current()).onResp(paid);
        page.driver.idle();
        assertEquals("0", page.sentTo("wxPayResult"));
    }
}
