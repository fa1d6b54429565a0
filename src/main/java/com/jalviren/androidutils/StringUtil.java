package com.jalviren.androidutils;

public class StringUtil {

	public static void main(String[] args) {
	}

	/**
	 * 判断是否含有数字
	 * 
	 * @param str
	 *            检测的字符串
	 */
	public static boolean hasDigital(String str) {
		boolean hasDigital = false;
		if (!isEmptyOrNull(str)) {
			for (char c : str.toCharArray()) {
				// Only ASCII 0-9 count; other Unicode digits are ignored.
				if (c >= 48 && c <= 57) {
					hasDigital = true;
					break;
				}
			}
		}
		return hasDigital;
	}

	/**
	 * 判断是否含有字母
	 * 
	 * @param str
	 *            检测的字符串
	 */
	public static boolean hasLetter(String str) {
		boolean hasLetter = false;
		if (!isEmptyOrNull(str)) {
			for (char c : str.toCharArray()) {
				// Only ASCII A-Z and a-z count.
				if ((c >= 65 && c <= 90) || (c >= 97 && c <= 122)) {
					hasLetter = true;
					break;
				}
			}
		}
		return hasLetter;
	}

	/**
	 * 判断字符串是否为空或者为null
	 * 
	 * @param str
	 *            检测的字符串
	 */
	public static boolean isEmptyOrNull(String str) {
		// Whitespace-only strings count as empty, so "  " returns true.
		return (str == null || str.trim().equals(""));
	}

	/**
	 * 首字母大写
	 */
	public static String toFirstLetterUpperCase (String str){
		// The empty string is returned unchanged; "a" gives "A".
		if(str!=null && str.length()>=1){
			str = str.substring(0, 1).toUpperCase() + str.substring(1, str.length());
		}
		return str;
	}
	
}
