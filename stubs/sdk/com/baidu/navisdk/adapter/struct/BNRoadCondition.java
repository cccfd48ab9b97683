// Stand-in for the Baidu Navigation SDK's BNRoadCondition: the traffic condition of a stretch of the route.
package com.baidu.navisdk.adapter.struct;

public class BNRoadCondition {
}
