/*
 * Keeps the last reported width and height for two named fragments, production_fragment and
 * order_fragment, and formats them as text on request. init and uninit do nothing.
 */
package com.mm.android.lc.provider.widgetprovider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talberel.lib_base.IWidget;

@Route(path = "/WidgetModule/provider/WidgetProvider")
public class WidgetProvider implements IWidget {

    /**
     * All four start null, so a read before any set gives width:null and height:null.
     */
    public Integer productionWidth, productionHeight, orderWidth, orderHeight;

    @Override
    public String getWidgetSize(String fName) {
        // For example, after setWidgetSize("order_fragment", 320, 180) this returns width:320, a
        // newline, then height:180. Any other name gives an empty string.
        if ("production_fragment".equals(fName)){
            return "width:"+productionWidth+"\nheight:"+productionHeight;
        }else if ("order_fragment".equals(fName)){
            return "width:"+orderWidth+"\nheight:"+orderHeight;
        }else {
            return "";
        }
    }

    @Override
    public void setWidgetSize(String fName, Integer width, Integer height) {
        // Names other than the two known ones are ignored.
        if ("production_fragment".equals(fName)){
             productionWidth = width;
             productionHeight = height;
        }else if ("order_fragment".equals(fName)){
            orderWidth = width;
            orderHeight = height;
        }
    }

    @Override
    public void init(Context context) {
        
    }

    @Override
    public void uninit() {

    }
}
