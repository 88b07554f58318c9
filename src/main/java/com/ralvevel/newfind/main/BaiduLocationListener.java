/*
 * Receives location fixes from the Baidu location SDK and builds a multi-line text report of each
 * one. Unless a fix's type code is 62, 63 or 167, the method then copies the fix's coordinates
 * and, when present, its address and region into static AppConfig fields. It then hands the
 * coordinates to the application's saveLocation. AppConfig is shared static state, so any code
 * that reads longitude, latitude, address or region sees the values from the most recent accepted
 * fix.
 */
package com.ralvevel.newfind.main;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.util.StringUtils;

import java.util.Iterator;
import java.util.List;

public class BaiduLocationListener
    implements BDLocationListener
{

    /**
     * Owning application; its saveLocation receives the coordinates of every fix that passes the
     * type-code check.
     */
    final ExampleApplication application;

    public BaiduLocationListener(ExampleApplication exampleapplication)
    {
        application = exampleapplication;
    }

    /**
     * Called by the SDK for each fix. The report always starts with time, type code, latitude,
     * longitude and radius, then adds a block chosen by the type code. Code 61 adds speed,
     * satellite count, altitude, direction and address, 161 adds address and operator, and 66,
     * 167, 63 and 62 add only a fixed description string. Any other code adds nothing in that
     * block.
     */
    public void onReceiveLocation(BDLocation bdlocation)
    {
        // 256 is only the starting capacity; StringBuffer grows past it if the report is longer.
        StringBuffer stringbuffer = new StringBuffer(256);
        stringbuffer.append("time : ");
        stringbuffer.append(bdlocation.getTime());
        stringbuffer.append("\nerror code : ");
        stringbuffer.append(bdlocation.getLocType());
        stringbuffer.append("\nlatitude : ");
        stringbuffer.append(bdlocation.getLatitude());
        stringbuffer.append("\nlontitude : ");
        stringbuffer.append(bdlocation.getLongitude());
        stringbuffer.append("\nradius : ");
        stringbuffer.append(bdlocation.getRadius());
        if(bdlocation.getLocType() == 61)
        {
            stringbuffer.append("\nspeed : ");
            stringbuffer.append(bdlocation.getSpeed());
            stringbuffer.append("\nsatellite : ");
            stringbuffer.append(bdlocation.getSatelliteNumber());
            stringbuffer.append("\nheight : ");
            stringbuffer.append(bdlocation.getAltitude());
            stringbuffer.append("\ndirection : ");
            stringbuffer.append(bdlocation.getDirection());
            stringbuffer.append("\naddr : ");
            stringbuffer.append(bdlocation.getAddrStr());
            stringbuffer.append("\ndescribe : ");
            stringbuffer.append("gps\u5B9A\u4F4D\u6210\u529F");
        } else
        if(bdlocation.getLocType() == 161)
        {
            stringbuffer.append("\naddr : ");
            stringbuffer.append(bdlocation.getAddrStr());
            stringbuffer.append("\noperationers : ");
            stringbuffer.append(bdlocation.getOperators());
            stringbuffer.append("\ndescribe : ");
            stringbuffer.append("\u7F51\u7EDC\u5B9A\u4F4D\u6210\u529F");
        } else
        if(bdlocation.getLocType() == 66)
        {
            stringbuffer.append("\ndescribe : ");
            stringbuffer.append("\u79BB\u7EBF\u5B9A\u4F4D\u6210\u529F\uFF0C\u79BB\u7EBF\u5B9A\u4F4D\u7ED3\u679C\u4E5F\u662F\u6709\u6548\u7684");
        } else
        if(bdlocation.getLocType() == 167)
        {
            stringbuffer.append("\ndescribe : ");
            stringbuffer.append("\u670D\u52A1\u7AEF\u7F51\u7EDC\u5B9A\u4F4D\u5931\u8D25\uFF0C\u53EF\u4EE5\u53CD\u9988IMEI\u53F7\u548C\u5927\u4F53\u5B9A\u4F4D\u65F6\u95F4\u5230loc-bugs@baidu.com\uFF0C\u4F1A\u6709\u4EBA\u8FFD\u67E5\u539F\u56E0");
        } else
        if(bdlocation.getLocType() == 63)
        {
            stringbuffer.append("\ndescribe : ");
            stringbuffer.append("\u7F51\u7EDC\u4E0D\u540C\u5BFC\u81F4\u5B9A\u4F4D\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u901A\u7545");
        } else
        if(bdlocation.getLocType() == 62)
        {
            stringbuffer.append("\ndescribe : ");
            stringbuffer.append("\u65E0\u6CD5\u83B7\u53D6\u6709\u6548\u5B9A\u4F4D\u4F9D\u636E\u5BFC\u81F4\u5B9A\u4F4D\u5931\u8D25\uFF0C\u4E00\u822C\u662F\u7531\u4E8E\u624B\u673A\u7684\u539F\u56E0\uFF0C\u5904\u4E8E\u98DE\u884C\u6A21\u5F0F\u4E0B\u4E00\u822C\u4F1A\u9020\u6210\u8FD9\u79CD\u7ED3\u679C\uFF0C\u53EF\u4EE5\u8BD5\u7740\u91CD\u542F\u624B\u673A");
        }
        stringbuffer.append("\nlocationdescribe : ");
        stringbuffer.append(bdlocation.getLocationDescribe());
        // A null POI list skips both the size line and the per-POI lines; each POI is written as
        // its id, name and rank separated by single spaces.
        List list = bdlocation.getPoiList();
        if(list != null)
        {
            stringbuffer.append("\npoilist size = : ");
            stringbuffer.append(list.size());
            Iterator iterator = list.iterator();
            // Acts as a while(hasNext) loop: the break on an exhausted iterator is the only exit.
            do
            {
                if(!iterator.hasNext())
                    break;
                Poi poi = (Poi)iterator.next();
                stringbuffer.append("\npoi= : ");
                stringbuffer.append((new StringBuilder(String.valueOf(poi.getId()))).append(" ").append(poi.getName()).append(" ").append(poi.getRank()).toString());
            } while(true);
        }
        // A failed fix (62, 63 or 167 above) carries no position, so the last good one stays.
        if(bdlocation.getLocType() == 62 || bdlocation.getLocType() == 63 || bdlocation.getLocType() == 167)
            return;
        // Coordinates are stored as decimal strings, e.g. 116.404 becomes "116.404"; they update
        // even when the address below is empty.
        AppConfig.longitude = String.valueOf(bdlocation.getLongitude());
        AppConfig.latitude = String.valueOf(bdlocation.getLatitude());
        // With an empty address string, address and region keep their previous values while the
        // coordinates above still change.
        if(!StringUtils.isEmpty(bdlocation.getAddrStr()))
        {
            // Keeps everything from index 2 on, so a 10-character address string is stored as its
            // last 8 characters.
            AppConfig.address = bdlocation.getAddrStr().substring(2, bdlocation.getAddrStr().length());
            // When province and city are equal, only city and district are joined so the name is
            // not repeated. Province "A", city "A", district "B" gives "AB", while "P", "C", "D"
            // gives "PCD". No separator is inserted.
            if(bdlocation.getProvince().equals(bdlocation.getCity()))
                AppConfig.region = (new StringBuilder(String.valueOf(bdlocation.getCity()))).append(bdlocation.getDistrict()).toString();
            else
                AppConfig.region = (new StringBuilder(String.valueOf(bdlocation.getProvince()))).append(bdlocation.getCity()).append(bdlocation.getDistrict()).toString();
        }
        // Receives the raw doubles after AppConfig has been updated, also for fixes that carried
        // no address.
        application.saveLocation(bdlocation.getLongitude(), bdlocation.getLatitude());
    }
}
