/*
 * Checked exception carrying no state beyond Exception's, so callers must catch or declare it.
 */
package com.jalviren.androidutils.exception;

/**
 * 版本号格式错误
 */
public class VersionException extends Exception {

	private static final long serialVersionUID = 1L;

}
