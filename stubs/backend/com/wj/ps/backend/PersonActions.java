// Stand-in back end (see Backend): the person centre: settings, authentication, contracts, bank cards, deposits, history and baskets.
package com.wj.ps.backend;

class PersonActions {

    static void register(Backend b) {
    }
}
