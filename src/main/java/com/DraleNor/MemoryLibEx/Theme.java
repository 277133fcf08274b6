/*
 * Holds one theme's attribute strings, which ThemeManager fills from XML.
 */
package com.DraleNor.MemoryLibEx;

public class Theme {

	// Theme data:
	String Name;
	String Background;
	String Music;
	String GradientStart;
	String GradientEnd;
	String FontColor;
	String IconBack;
}
