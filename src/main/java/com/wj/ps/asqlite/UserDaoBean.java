/*
 * Plain holder pairing a login name with a list of LocalLibraryBean records.
 */
package com.wj.ps.asqlite;

import java.util.ArrayList;

public class UserDaoBean {
    public String loginName;
    public ArrayList<LocalLibraryBean> locationList;
}
