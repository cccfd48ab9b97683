// Stand-in for the Baidu Map SDK's DrivingRouteLine: one driving route between two nodes.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
    PlanNode starting;
    PlanNode terminal;

    public PlanNode getStarting() {
        return starting;
    }

    public PlanNode getTerminal() {
        return terminal;
    }
}
