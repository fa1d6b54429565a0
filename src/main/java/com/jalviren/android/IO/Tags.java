/*
 * A fixed set of four tag constants: INIT, TEST, ORDER and MENU.
 */
package com.jalviren.android.IO;

public enum Tags {
	
	INIT,
	TEST,
	ORDER ,
	MENU,
	
	;
	
}
