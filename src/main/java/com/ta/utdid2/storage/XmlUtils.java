package com.ta.utdid2.storage;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * The map file format of Android's shared preferences, through the platform's own reader and writer.
 */
public class XmlUtils {
    public static Map readMapXml(InputStream in) throws XmlPullParserException, IOException {
        return com.android.internal.util.XmlUtils.readMapXml(in);
    }

    public static void writeMapXml(Map map, OutputStream out) throws XmlPullParserException, IOException {
        com.android.internal.util.XmlUtils.writeMapXml(map, out);
    }
}
