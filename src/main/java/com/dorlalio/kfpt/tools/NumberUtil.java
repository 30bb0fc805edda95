/*
 * Small helpers that test whether a number string is zero and format x/y as a percentage.
 */
package com.dorlalio.kfpt.tools;

import java.text.NumberFormat;

public class NumberUtil {
	
	
	public static boolean isZero(String num)
	{
		if(Utils.isEmpty(num))
		{
			return true;
		}
		// Only these three exact spellings count as zero, so "0.000" or "00" return false.
		if(num.equals("0.00")
			|| num.equals("0.0")
			|| num.equals("0"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	
	
	  //计算百分率
    public static  String getPrecision(int x,int y,int size){
        // A zero divisor returns "0" instead of dividing. For example, x=1, y=3, size=2 gives
        // about 33.33, which is formatted in the default locale as "33.33".
        if (y == 0) {
            return "0";
        }
        int a = x;
        int b = y;

        //精确到小数点后size位
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(size);
        String result = numberFormat.format((float)a/(float)b*100);

        return  result;
    }
}
