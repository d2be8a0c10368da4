package com.lc.lf.api.init;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.utils.ClassUtils;
import com.lc.stl.helper.ContextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the init steps of the Lf$$Container$$Init$$* tables for a period: highest priority first,
 * each until it is done; steps that allow it run in order on one background thread. The first call
 * (at app start) also gives ContextHelper the Application.
 */
public class InitManager {
    private static final InitManager INSTANCE = new InitManager();
    private static final String CONFIGS = "com.lc.lf.configs";

    private final Executor asyncExecutor = Executors.newSingleThreadExecutor();
    private List<IAppInit> inits;

    public static InitManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application application, int period) {
        ContextHelper.init(application);
        if (inits == null) {
            inits = new ArrayList<>();
            for (IInitContainer table : loadTables(application, "$$Init$$", IInitContainer.class)) {
                inits.addAll(table.provideInits());
            }
            inits.sort((a, b) -> b.priority() - a.priority());
        }
        for (IAppInit appInit : inits) {
            if (appInit.isInit() || !hasPeriod(appInit.initPeriod(), period)) {
                continue;
            }
            if (appInit.canAsync()) {
                asyncExecutor.execute(() -> appInit.init(application, period));
            } else {
                appInit.init(application, period);
            }
        }
    }

    private static boolean hasPeriod(int[] periods, int period) {
        for (int p : periods) {
            if (p == period) {
                return true;
            }
        }
        return false;
    }

    /**
     * One instance of each com.lc.lf.configs class whose name holds the marker, in name order; a
     * table that does not load is skipped.
     */
    public static <T> List<T> loadTables(Context context, String marker, Class<T> type) {
        List<T> tables = new ArrayList<>();
        try {
            for (String name : new TreeSet<>(ClassUtils.getFileNameByPackageName(context, CONFIGS))) {
                if (!name.contains(marker)) {
                    continue;
                }
                try {
                    tables.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
                } catch (Throwable e) {
                    Log.w("InitManager", "skip " + name, e);
                }
            }
        } catch (Exception e) {
            Log.w("InitManager", "no tables in " + CONFIGS, e);
        }
        return tables;
    }
}
