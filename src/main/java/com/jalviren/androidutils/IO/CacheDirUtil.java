/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalviren.androidutils.IO;

public class CacheDirUtil {

}
