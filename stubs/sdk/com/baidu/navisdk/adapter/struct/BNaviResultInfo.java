// Stand-in for the Baidu Navigation SDK's BNaviResultInfo: the summary of a finished navigation.
package com.baidu.navisdk.adapter.struct;

public class BNaviResultInfo {
}
