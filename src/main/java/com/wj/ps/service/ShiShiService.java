package com.wj.ps.service;

import com.wj.ps.bean.Results;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description <shiShiService接口>
 */
public interface ShiShiService {

    /**
     * shiShi 登陆
     */
    @FormUrlEncoded
    @POST("/logincheck.php")
    Call<Results<String>> ShiShiLogin(@FieldMap Map<String, String> options);
}
