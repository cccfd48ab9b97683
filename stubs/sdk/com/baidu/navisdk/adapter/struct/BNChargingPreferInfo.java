// Stand-in for the Baidu Navigation SDK's BNChargingPreferInfo: the charging preferences for electric-vehicle routing.
package com.baidu.navisdk.adapter.struct;

public class BNChargingPreferInfo {
}
