// Stand-in for ShareSDK (cn.sharesdk, not served by any registry): looks up a share target by name.
package cn.sharesdk.framework;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
