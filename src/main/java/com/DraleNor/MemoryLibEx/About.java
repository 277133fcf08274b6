/*
 * Inflates the about layout on creation; the title and text it shows come entirely from that
 * layout's resources.
 */
package com.DraleNor.MemoryLibEx;

import android.app.Activity;
import android.os.Bundle;

/** Shows the about title and text. */
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
