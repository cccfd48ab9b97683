// Stand-in for the Baidu Map SDK's IndoorRouteResult: the result of an indoor route search.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {
}
