// Stand-in for the Baidu Map SDK's PoiDetailResult (older form of a place-detail result).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
