package com.alritra.framework.util;

/**
 * 参数校验工具类
 */
public class Validator {

	/**
	 * False for null or empty.
	 */
	public static boolean isValidString(String str) {
		return str != null && str.length() > 0;
	}
}
