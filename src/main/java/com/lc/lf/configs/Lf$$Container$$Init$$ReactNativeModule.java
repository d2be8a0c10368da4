/*
 * Supplies this module's initializers. The constructor fills a list with an LCProtocolInit and
 * then an LCRNInit, in that order, and provideInits returns that same list rather than a copy.
 */
package com.lc.lf.configs;

import com.lc.lf.api.init.IAppInit;
import com.lc.lf.api.init.IInitContainer;
import com.mm.android.lc.init.LCProtocolInit;
import com.mm.android.lc.init.LCRNInit;

import java.util.ArrayList;
import java.util.Collection;

public final class Lf$$Container$$Init$$ReactNativeModule implements IInitContainer {
    private Collection<IAppInit> inits = new ArrayList<>();

    public Lf$$Container$$Init$$ReactNativeModule() {
        inits.add(new LCProtocolInit());
        inits.add(new LCRNInit());
    }

    @Override
    public Collection<IAppInit> provideInits() {
        return inits;
    }
}
