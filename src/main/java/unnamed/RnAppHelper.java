package unnamed;

import android.text.TextUtils;

import com.lc.lib.rn.dispatch.IRnApp;
import com.lc.lib.rn.react.IRunnerRnApp;

/** The IRnApp behaviour its implementations share. */
public class RnAppHelper {

    /** The same app (id and gray flag); when both are loaded bundles, also the same bundle. */
    public static boolean available(IRnApp self, IRnApp app) {
        return app != null && TextUtils.equals(self.getUniId(), app.getUniId())
                && (!(self instanceof IRunnerRnApp && app instanceof IRunnerRnApp)
                || TextUtils.equals(((IRunnerRnApp) self).getBundlePath(), ((IRunnerRnApp) app).getBundlePath()));
    }

    /** Orders by bundle version. */
    public static int compareTo(IRnApp self, IRnApp app) {
        return app == null ? 1 : compareVersion(self.getBundleVersion(), app.getBundleVersion());
    }

    public static int compareTo(IRnApp self, Object o) {
        return o instanceof IRnApp ? compareTo(self, (IRnApp) o) : 1;
    }

    public static int compareToApp(IRnApp self, IRnApp app) {
        return compareTo(self, app);
    }

    public static int compareToObject(IRnApp self, Object o) {
        return compareTo(self, o);
    }

    public static String getBundleVersion(IRnApp app) {
        return "";
    }

    public static String getGrayFlag(IRnApp app) {
        return "";
    }

    public static String getUniId(IRnApp app) {
        return uniId(app.getAppId(), app.getGrayFlag());
    }

    public static String language(IRnApp app) {
        return "";
    }

    /** Whether version is above than, e.g. "1.10.0" above "1.9.2". */
    public static boolean isNewerVersion(String version, String than) {
        return compareVersion(version, than) > 0;
    }

    /** The app id, with the gray flag when there is one. */
    public static String uniId(String appId, String grayFlag) {
        return TextUtils.isEmpty(grayFlag) ? appId : appId + "_" + grayFlag;
    }

    /** Compares dotted versions part by part as numbers ("V1.2" reads as 1.2; a missing part is 0). */
    static int compareVersion(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return Integer.parseInt(parts[i].replaceAll("\\D", ""));
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
