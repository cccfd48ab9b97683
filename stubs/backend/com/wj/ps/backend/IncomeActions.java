// Stand-in back end (see Backend): income and balance, notices and push messages.
package com.wj.ps.backend;

class IncomeActions {

    static void register(Backend b) {
    }
}
