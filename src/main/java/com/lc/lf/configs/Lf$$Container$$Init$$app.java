/*
 * Supplies the app's initializers. The constructor puts a single LcdToolInit in a list, and
 * provideInits returns that same list object on every call.
 */
package com.lc.lf.configs;

import com.talberel.huacheng.init.LcdToolInit;
import com.lc.lf.api.init.IAppInit;
import com.lc.lf.api.init.IInitContainer;

import java.util.ArrayList;
import java.util.Collection;

public final class Lf$$Container$$Init$$app implements IInitContainer {
    private Collection<IAppInit> inits = new ArrayList<>();

    public Lf$$Container$$Init$$app() {
        inits.add(new LcdToolInit());
    }

    @Override
    public Collection<IAppInit> provideInits() {
        return inits;
    }
}
