package com.mm.android.lc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.lc.lf.api.init.InitManager;
import com.lc.lib.dispatch.callback.ICallBack;
import com.lc.lib.dispatch.util.ActionHelper;
import com.lc.lib.rn.react.IReactPage;
import com.lc.lib.rn.react.NativePackage;
import com.lc.lib.rn.react.unpack.PreLoadCacheManager;
import com.lc.lib.rn.react.unpack.UnpackReactApp;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.NetWorkRequestInfo;
import com.talberel.huacheng.Session;
import com.talberel.huacheng.ui.activity.prim.PrimTabHomeActivity;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.net.RetrofitManager;
import com.talberel.usermodule.LoginActivity;

import org.litepal.LitePal;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The app as the home screen leaves it for RN pages and protocol calls (the init chain's home
 * period), and the way a web or RN page calls a protocol and hears its replies.
 */
public final class LcHost {
    private LcHost() {
    }

    /** Runs the init chain as the home screen does (its period) on the stub server, as a new process would. */
    public static AppDriver start() {
        AppDriver.server();
        Application app = AppDriver.app();
        // Robolectric knows no package for the app's uid, which Android 11's storage checks ask for.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        ShadowStorageEnvironment.allFilesAccess = false;
        // A start as of a new process (also a second one within a test): the init steps run again,
        // the shared engine and its preloads (not among the host's per-test resets) are new.
        ReflectionHelpers.setField(InitManager.getInstance(), "inits", null);
        UnpackReactApp.instance = null;
        PreLoadCacheManager.getInstance().getPreLoads().clear();
        RetrofitManager.INSTANCE.init(new NetWorkRequestInfo());
        InitManager.getInstance().init(app, 3);
        return new AppDriver().idle();
    }

    /** A screen of the app outside the RN pages (as a web page's container is). */
    public static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * A page calls a protocol: an RN page (activity or fragment) as its script does, through its engine's
     * dispatch module; another page (a web page's container) through the dispatcher itself.
     */
    public static Replies call(Object page, String url) {
        Replies replies = new Replies();
        if (page instanceof IReactPage) {
            script((IReactPage) page, url, replies);
        } else {
            ActionHelper.doAction((Activity) page, url, replies);
        }
        return replies;
    }

    /** The RN page's script: NativeModules.LCDispatch.doAction(url, callback). */
    public static void script(IReactPage page, String url, Callback callback) {
        NativeModule module = page.getReactInstanceManager().getCurrentReactContext().getNativeModule(NativePackage.DispatchModule.NAME);
        ((NativePackage.DispatchModule) module).doAction(url, callback);
    }

    /** Opens an RN page as a web page does and waits for it (a notice the home screen opens may stand above it). */
    public static <T extends Activity> T open(AppDriver driver, String moduleKey, String moduleName, boolean unpack, Class<T> page) {
        List<Activity> before = new ArrayList<>();
        driver.idle().stack.forEach(c -> before.add(c.get()));
        call(host(), "lcd://common/pushRNContainer?moduleKey=" + moduleKey + "&moduleName=" + moduleName + "&unpack=" + unpack);
        Supplier<T> opened = () -> driver.stack.stream().map(c -> (Activity) c.get())
                .filter(a -> !before.contains(a) && page.isInstance(a) && moduleName.equals(a.getIntent().getStringExtra("moduleName")))
                .findFirst().map(page::cast).orElse(null);
        driver.waitUntil(moduleName, 15000, () -> opened.get() != null);
        return opened.get();
    }

    /** Signs in with the distributor's password on the sign-in screen and waits for the home screen. */
    public static PrimTabHomeActivity signIn(AppDriver driver) {
        ARouter.getInstance().build("/usermodule/LoginActivity").navigation();
        driver.idle().waitFor(LoginActivity.class);
        Session.submitSignIn(driver, Session.DISTRIBUTOR, Session.DISTRIBUTOR_PASSWORD);
        driver.waitUntil("signed in", 15000, () -> !(driver.current() instanceof LoginActivity));
        if (!(driver.current() instanceof PrimTabHomeActivity)) {
            // Until the "activity" route group is in the build, sign-in's route to the home screen finds nothing.
            driver.start(new Intent(AppDriver.app(), PrimTabHomeActivity.class).putExtra("token", LitePal.findLast(UserDBModel.class).getFToken()), -1);
        }
        return driver.waitFor(PrimTabHomeActivity.class);
    }

    public static String get(String path) {
        return AppDriver.http(path, null, null);
    }

    /** A page's callback: what the protocol answered (to an RN page's script: the data, or a failure's code and message). */
    public static final class Replies implements ICallBack, Callback {
        public final List<Object> ok = new ArrayList<>();
        public final List<String> failed = new ArrayList<>();

        @Override
        public void onSuccess(Object data) {
            ok.add(data);
        }

        @Override
        public void onFail(String code, String msg) {
            failed.add(code + " " + msg);
        }

        @Override
        public void invoke(Object... args) {
            if (args.length == 2) {
                onFail((String) args[0], (String) args[1]);
            } else {
                onSuccess(args[0]);
            }
        }

        public boolean any() {
            return !ok.isEmpty() || !failed.isEmpty();
        }
    }
}
