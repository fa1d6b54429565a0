/*
 * Compares two version strings numerically, part by part. versionNewer first cuts each input down
 * to its dotted numeric core with getVersionString. It then splits on dots and parses each part as
 * an int. Malformed input raises VersionException.
 */
package com.jalviren.androidutils;

import com.jalviren.androidutils.exception.VersionException;

public class VersionUtil {

	// 版本号比较
	public static Boolean versionNewer(String version1, String version2)
			throws VersionException {

		version1 = getVersionString(version1);
		version2 = getVersionString(version2);

		String[] vChar1 = version1.split("[.]");
		String[] vChar2 = version2.split("[.]");
		int[] vInt1 = new int[vChar1.length];
		int[] vInt2 = new int[vChar2.length];
		for (int i = 0; i < vChar1.length; i++) {
			try {
				// An empty part, as in "1..2", also fails here.
				vInt1[i] = Integer.parseInt(vChar1[i]);
			} catch (Exception e) {
				throw new VersionException();
			}
		}
		for (int i = 0; i < vChar2.length; i++) {
			try {
				vInt2[i] = Integer.parseInt(vChar2[i]);
			} catch (Exception e) {
				throw new VersionException();
			}
		}

		// Equal versions give false, and so does "1.0" against "1.0.1", since only the first
		// version's parts are looped over.
		Boolean result = false;
		for (int i = 0; i < vInt1.length; i++) {
			// A part the second version lacks counts as 0, so "1.0.1" is newer than "1.0".
			if (vInt1[i] > (i < vInt2.length ? vInt2[i] : 0)) {
				result = true;
				break;
			}
			// 高位已较旧，不再比较低位
			if (i < vInt2.length && vInt1[i] < vInt2[i]) {
				break;
			}
		}
		return result;
	}

	/**
	 * 提取版本号字符串
	 * 
	 * @param version
	 */
	private static String getVersionString(String version)
			throws VersionException {

		if (version != null && version.length() != 0) {

			// Leading or trailing dots are rejected.
			if (version.startsWith(".") || version.endsWith(".")) {
				throw new VersionException();
			}

			int startPoint = version.indexOf(".");
			int endPoint = version.lastIndexOf(".");

			char[] chs = version.toCharArray();
			int vStart = 0;
			int vEnd = version.length() - 1;

			// 找到
			for (int i = startPoint - 1; i >= 0; i--) {
				try {
					@SuppressWarnings("unused")
					int value = Integer.parseInt(chs[i] + "");
					// Steps left from the character before the first dot while single digits
					// parse, so "v1.2.3b" gives vStart 1.
					vStart = i;
					continue;
				} catch (Exception e) {
				}
				break;
			}

			for (int i = endPoint + 1; i < version.length(); i++) {
				try {
					@SuppressWarnings("unused")
					int value = Integer.parseInt(chs[i] + "");
					vEnd = i;
					continue;
				} catch (Exception e) {
					System.out.println(chs[i] + "不能转换 i=" + i);
				}
				break;
			}

			// For "v1.2.3b" vEnd reaches 5, returning "1.2.3".
			return version.substring(vStart, vEnd + 1);
		} else {
			// Null or empty input throws.
			throw new VersionException();
		}

	}

}
