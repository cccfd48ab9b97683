// Stand-in for the Baidu Map SDK's MassTransitRouteResult: the result of a mass-transit route search.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
