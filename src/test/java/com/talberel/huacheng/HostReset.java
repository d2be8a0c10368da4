package com.talberel.huacheng;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The host's part between tests: Robolectric keeps one class loader for many tests, so the static
 * state that a new process would start without (singletons, caches, registrations) is dropped
 * before each test's Application is created, and the stub server's data starts over.
 */
public class HostReset implements TestEnvironmentLifecyclePlugin {
    private static boolean first = true;
    /** The running test's number: what a request of an earlier test hands to the main thread is dropped. */
    private static int test;

    /** Static fields set back to null / false. */
    private static final String[][] FIELDS = {
            {"com.alibaba.android.arouter.launcher.ARouter", "hasInit"},
            {"com.alibaba.android.arouter.launcher._ARouter", "hasInit"},
            {"com.alibaba.android.arouter.launcher._ARouter", "mContext"},
            {"org.greenrobot.eventbus.EventBus", "defaultInstance"},
            {"com.talberel.huacheng.ForegroundCallback", "instance"},
            {"com.talberel.lib_base.widget.GlideEngine", "instance"},
            {"com.bumptech.glide.Glide", "isInitializing"},
            {"com.blankj.utilcode.util.Utils", "sApp"},
            {"com.lc.lib.rn.RNSdk", "resolver"},
            {"com.lc.lib.rn.RNSdk", "debug"},
            {"com.lib.ipclient.IPClientSDK", "launchListener"},
            {"com.lib.ipclient.IPClientSDK", "messageCallback"},
            {"com.lc.lib.rn.react.unpack.UnpackReactApp", "instance"},
    };
    /** Singletons held in final static fields: their state is replaced by a new instance's. */
    private static final String[][] SINGLETONS = {
            {"com.lc.lf.api.init.InitManager", "INSTANCE"},
            {"com.lc.lib.dispatch.ProtocolConfigManager", "INSTANCE"},
            {"com.mm.android.lc.ActivityManager", "INSTANCE"},
            {"com.lc.lib.rn.react.RNConfigManager", "instance"},
            {"com.lc.lib.rn.react.unpack.UnpackEngineManager", "manager"},
            {"com.lc.lib.rn.react.RNManagerHelper", "instance"},
            {"com.lc.lib.rn.react.unpack.PreLoadCacheManager", "instance"},
            {"com.talberel.lib_base.net.RetrofitManager", "INSTANCE"},
            {"com.blankj.utilcode.util.UtilsActivityLifecycleImpl", "INSTANCE"},
    };
    /** Static collections and maps emptied. */
    private static final String[][] COLLECTIONS = {
            {"androidx.core.content.FileProvider", "sCache"},
            {"com.facebook.react.modules.core.DeviceEventManagerModule", "EVENTS"},
    };

    @Override
    public void onSetupApplicationState() {
        if (newProcess()) {
            AppDriver.resetServer();
        }
    }

    /** Drops what a new process starts without (at the first start there is nothing to drop: false). */
    static boolean newProcess() {
        test++;
        RxAndroidPlugins.setMainThreadSchedulerHandler(ThisTestsMainThread::new);
        if (first) {
            first = false;
            return false;
        }
        // the last process's image loads end with it, so none of them starts Glide again in this one
        invoke("com.bumptech.glide.Glide", "tearDown");
        for (String[] f : FIELDS) {
            Field field = field(f[0], f[1]);
            if (field != null) {
                set(field, null, field.getType() == boolean.class ? Boolean.FALSE : null);
            }
        }
        for (String[] f : SINGLETONS) {
            Field field = field(f[0], f[1]);
            if (field != null) {
                renew(get(field, null));
            }
        }
        for (String[] f : COLLECTIONS) {
            Field field = field(f[0], f[1]);
            Object value = field == null ? null : get(field, null);
            if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            }
        }
        invoke("com.alibaba.android.arouter.core.Warehouse", "clear");
        // the last test's requests still running would answer into this test's app
        invoke("io.reactivex.schedulers.Schedulers", "shutdown");
        invoke("io.reactivex.schedulers.Schedulers", "start");
        return true;
    }

    /** The field of a class this class loader has already loaded; null if it hasn't (nothing to reset). */
    private static Field field(String className, String name) {
        Class<?> cls = loaded(className);
        try {
            Field field = cls == null ? null : cls.getDeclaredField(name);
            if (field != null) {
                field.setAccessible(true);
            }
            return field;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Class<?> loaded(String className) {
        try {
            Method find = ClassLoader.class.getDeclaredMethod("findLoadedClass", String.class);
            find.setAccessible(true);
            return (Class<?>) find.invoke(HostReset.class.getClassLoader(), className);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(String className, String method) {
        Class<?> cls = loaded(className);
        try {
            if (cls != null) {
                Method m = cls.getDeclaredMethod(method);
                m.setAccessible(true);
                m.invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void renew(Object singleton) {
        if (singleton == null) {
            return;
        }
        try {
            Constructor<?> constructor = singleton.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object fresh = constructor.newInstance();
            for (Class<?> c = singleton.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        set(field, singleton, get(field, fresh));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The main thread's scheduler for the requests a test starts: a request of a last test that
     * answers late (into the next test's app, whose server no longer knows its token) is not delivered.
     */
    static final class ThisTestsMainThread extends Scheduler {
        private final Scheduler main;
        private final int of = test;

        ThisTestsMainThread(Scheduler main) {
            this.main = main;
        }

        @Override
        public Worker createWorker() {
            Worker worker = main.createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    return worker.schedule(() -> {
                        if (of == test) {
                            run.run();
                        }
                    }, delay, unit);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }
}
