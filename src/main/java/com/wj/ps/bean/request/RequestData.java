/*
 * Wraps any typed payload in data, alongside token, action, md5 and isAuth.
 */
package com.wj.ps.bean.request;

public class RequestData<T> {

	public String token;
	public String action;
	public String md5;
	public Boolean isAuth;
	public T data;

}
