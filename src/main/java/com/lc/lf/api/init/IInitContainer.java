package com.lc.lf.api.init;

import java.util.Collection;

/**
 * A generated table of init steps (com.lc.lf.configs.Lf$$Container$$Init$$*).
 */
public interface IInitContainer {
    Collection<IAppInit> provideInits();
}
