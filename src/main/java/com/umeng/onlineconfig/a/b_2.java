/*
 * Abstract base that keeps the request method strings "POST" and "GET" and makes subclasses supply
 * a JSON object and a string.
 */
package com.umeng.onlineconfig.a;

import org.json.JSONObject;

public abstract class b_2 {

	protected String c = null;
	protected static String a = "POST";
	protected static String b = "GET";

	public b_2(String s) {
	}

	protected static String c() {
		return a;
	}

	public abstract JSONObject a();

	public abstract String b();

}
