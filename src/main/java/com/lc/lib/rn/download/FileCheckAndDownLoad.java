package com.lc.lib.rn.download;

import android.app.Activity;

import com.lc.lib.dispatch.callback.Callback;
import com.lc.lib.dispatch.util.DefaultPoolExecutor;
import com.lc.lib.dispatch.util.JsonHelper;
import com.lc.lib.rn.Logs;
import com.lc.lib.rn.cache.IBundleCache;
import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.react.IBundleJsInfo;
import com.lc.lib.rn.react.RNConfigManager;
import com.lc.lib.rn.react.RNHelper;
import com.lc.lib.rn.react.bean.AssetBundle;
import com.lc.lib.rn.react.bean.AssetBundleInfo;
import com.lc.lib.rn.react.bean.RNBundleCache;
import com.lc.lib.rn.react.util.AppUtil;
import com.lc.stl.helper.ContextHelper;
import com.mm.android.lc.download.RNConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads bundles: the zip at the server's URL is unpacked into
 * mCacheFile/bundle/HASH/ and kept only when its main.jsbundle has the server's hash (MD5).
 */
public class FileCheckAndDownLoad {
    /** The folder of the downloads: the app's files folder (again set by RNSdk.setApplication). */
    public static String mCacheFile = ContextHelper.getApp() == null ? null : ContextHelper.getApp().getFilesDir().getPath();
    /** The prefix of the stored keys (the tag given to RNSdk.init). */
    public static String BUNDLE_TAG = "";

    /** Downloads the bundle in the background; downLoadAndStart opens the app instead (which downloads what it needs). */
    public static void start(Activity activity, RNConstants.DownLoadBundleScene scene, IRnApp app, IBundleJsInfo info) {
        if (scene == RNConstants.DownLoadBundleScene.downLoadAndStart) {
            RNHelper.startApp(activity, app);
        } else {
            DefaultPoolExecutor.getInstance().execute(() -> syncBundleDownload(app, info, null));
        }
    }

    public static String getBundleJsCachePath(String hash) {
        return mCacheFile + "/" + RNConstants.bundleStr + "/" + hash + "/" + RNConstants.bundleFileSuf;
    }

    /** Whether a downloaded bundle of the app is recorded and on disk. */
    public static boolean hasDownLoadBundleFile(IRnApp app) {
        IBundleCache cache = RNCacheHelper.getBundleSpKey(app.getUniId(), ContextHelper.getAppContext());
        return cache != null && new File(cache.getBundlePath()).isFile();
    }

    public static boolean hasAssetBundle(IRnApp app) {
        return getAssetBundle(app) != null;
    }

    public static AssetBundle getAssetBundle(IRnApp app) {
        return RNConfigManager.getInstance().getAssetBundleInfo(app.getAppId());
    }

    public static void clearBundleById(String appId, String grayFlag) {
        RNCacheHelper.removeBundleCache(appId, grayFlag);
    }

    /**
     * Downloads, unpacks and checks the bundle on this thread, and records it for the app: the
     * record (also given to the callback as its path), or null when it failed (the folder is removed).
     */
    public static IBundleCache syncBundleDownload(IRnApp app, IBundleJsInfo info, Callback<String> callback) {
        File dir = new File(mCacheFile + "/" + RNConstants.bundleStr + "/" + info.getHash());
        File zip = new File(dir, RNConstants.cacheBundleSuf);
        File js = new File(dir, RNConstants.bundleFileSuf);
        try {
            dir.mkdirs();
            try (InputStream in = new URL(info.getBundleUrl()).openStream()) {
                Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    File file = new File(dir, entry.getName());
                    if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        throw new IOException("zip entry " + entry.getName() + " is outside " + dir);
                    }
                    file.getParentFile().mkdirs();
                    if (!entry.isDirectory()) {
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            zip.delete();
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(js.toPath()))));
            if (!md5.equalsIgnoreCase(info.getHash())) {
                throw new IOException("bundle hash " + md5 + " is not " + info.getHash());
            }
            RNBundleCache cache = new RNBundleCache(info, app, js.getPath());
            File bundleInfo = new File(dir, "bundleInfo.json");
            if (bundleInfo.isFile()) {
                cache.setBundleVersion(JsonHelper.fromJson(AppUtil.getBundleJson(bundleInfo.getPath()), AssetBundleInfo.class).version);
            }
            RNCacheHelper.setBundleSpKey(cache, ContextHelper.getAppContext());
            if (callback != null) {
                callback.onSuccess(js.getPath());
            }
            return cache;
        } catch (Exception e) {
            Logs.rn.e("download of " + app.getAppId() + " from " + info.getBundleUrl() + " failed: " + e);
            delete(dir);
            if (callback != null) {
                callback.onFail(RNConstants.downLoadFailCode, e.getMessage());
            }
            return null;
        }
    }

    static void delete(File file) {
        File[] children = file == null ? null : file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        if (file != null) {
            file.delete();
        }
    }
}
