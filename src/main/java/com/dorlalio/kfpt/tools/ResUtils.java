/*
 * Looks up a drawable resource ID by name; 0 means no match.
 */
package com.dorlalio.kfpt.tools;

import android.content.Context;

public class ResUtils {
	public int getResourceId(Context context, String path) {

		return context.getResources().getIdentifier(path, "drawable", context.getPackageName());
	}
}
