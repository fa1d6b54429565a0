package com.jalviren.androidutils;

import java.math.BigDecimal;

public class DoubleUtil {

	private DoubleUtil() {
	}
	
	public static double div(double v1, double v2, int scale) {

		double result = 0.0;
		
		// With scale 0 or less the quotient is truncated to an int, so div(7.9, 2, 0) returns 3.0.
		if(scale <= 0) {
			result = (int) (v1 / v2); 
		} else {
			// The double constructor keeps the exact binary value of the input, so 0.1 is not
			// exactly one tenth here.
			BigDecimal b1 = new BigDecimal(v1);
			BigDecimal b2 = new BigDecimal(v2);
			result = b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
		}
		
		return result;
	}

}
