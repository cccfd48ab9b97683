// Stand-in for the Baidu Map SDK's BikingRouteResult: the result of a cycling route search.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
