/*
 * Activity that shows the nextlevel layout and lets callers change the text of its title view.
 */
package com.DraleNor.MemoryLibEx;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class FinishLevel extends Activity {
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.nextlevel);
	}
	
	/**
	 * Call only after onCreate, because the title view is looked up in the layout that onCreate
	 * sets.
	 */
	public void setText(String Text)
	{
		((TextView) findViewById(R.id.nextlevel_title)).setText(Text);
	}

}
