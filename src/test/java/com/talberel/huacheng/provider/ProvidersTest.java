/*
 * Signs a distributor in through Session.home and checks the providers found by ARouter type
 * lookup. The account, account-info and widget providers must be the very objects ProviderManager
 * returns, and they must report the stored user's token, account and customer type. The test then
 * opens the product tab so the widget provider can report that fragment's size. Finally it posts a
 * Logout event on EventBus and asks the same provider objects again, which must now answer with no
 * user. The last UserDBModel row in LitePal is the state that both the test and the providers
 * read.
 */
package com.talberel.huacheng.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talberel.huacheng.AppDriver;
import com.talberel.huacheng.R;
import com.talberel.huacheng.Session;
import com.talberel.lib_base.IAccount;
import com.talberel.lib_base.IWidget;
import com.talberel.lib_base.ProviderManager;
import com.talberel.lib_base.common.IAccountInfo;
import com.talberel.lib_base.database.UserDBModel;
import com.talberel.lib_base.userbean.Logout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

/** The providers, by type and by path, answer for the signed-in user and the home screen's widgets. */
@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @Test
    public void providersAnswerForTheSignedInUser() throws Exception {
        AppDriver driver = Session.home();
        // The home screen can appear before the user row is written, so the test waits for the
        // last stored UserDBModel to carry an account before it reads its token.
        driver.waitUntil("current user stored", 10000, () -> LitePal.findLast(UserDBModel.class).getAccount() != null);
        String token = LitePal.findLast(UserDBModel.class).getFToken();

        IAccount account = ARouter.getInstance().navigation(IAccount.class);
        // assertSame rather than assertEquals: the type lookup and ProviderManager must yield one
        // instance, so every later check on account also covers what ProviderManager hands out.
        assertSame(account, ProviderManager.getAccountProvider());
        JSONObject info = account.getUserInfo();
        assertEquals(token, info.getString("token"));
        assertEquals(Session.DISTRIBUTOR, info.getString("account"));
        assertEquals("1", info.getString("customerType"));
        assertTrue(account.isPrimTabHomeActivity());
        IAccountInfo accountInfo = ARouter.getInstance().navigation(IAccountInfo.class);
        assertSame(accountInfo, ProviderManager.getAccountInfoProvider());
        assertEquals(token, accountInfo.getToken());

        // The product tab gives its size to the widget provider.
        driver.current().findViewById(R.id.tab_product_layout).performClick();
        driver.idle();
        IWidget widget = ARouter.getInstance().navigation(IWidget.class);
        assertSame(widget, ProviderManager.getWidgetProvider());
        // The size comes back as two lines, for example "width:360\nheight:640"; only that shape
        // is matched, since the pixel values follow the screen.
        assertTrue(widget.getWidgetSize("production_fragment").matches("width:\\d+\nheight:\\d+"));

        // Signed out (as a web page does): no user to answer for.
        EventBus.getDefault().post(new Logout("logout"));
        driver.idle();
        // These are the objects fetched before the Logout, not new lookups, so the checks show
        // that the same providers drop the token, leave the home flag false and give an empty
        // token string.
        assertFalse(account.getUserInfo().has("token"));
        assertFalse(account.isPrimTabHomeActivity());
        assertEquals("", accountInfo.getToken());
    }
}
