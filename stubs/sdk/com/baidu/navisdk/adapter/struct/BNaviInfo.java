// Stand-in for the Baidu Navigation SDK's BNaviInfo: the current guidance instruction.
package com.baidu.navisdk.adapter.struct;

public class BNaviInfo {
}
