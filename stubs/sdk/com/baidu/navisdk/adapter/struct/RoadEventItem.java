// Stand-in for the Baidu Navigation SDK's RoadEventItem: a road event ahead on the route.
package com.baidu.navisdk.adapter.struct;

public class RoadEventItem {
    public int roadEventType;
    public String roadEventTypeStr;
    public double longitude;
    public double latitude;
}
