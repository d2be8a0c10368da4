package com.talberel.lib_base.base;

import org.litepal.LitePalApplication;

/**
 * Base of the app's Application: through LitePalApplication it gives lib_base the application
 * context (LitePalApplication.getContext()) and the LitePal database.
 */
public class BaseApp extends LitePalApplication {
}
