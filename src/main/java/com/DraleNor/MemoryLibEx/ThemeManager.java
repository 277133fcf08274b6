/*
 * Reads the theme XML resource at construction into lists of themes, icons and music track file
 * names. It also stores the theme name and four sound file names, then serves entries by index or
 * at random. Initialize rebuilds all three lists from scratch, so calling it again drops entries
 * added through addTheme or addIcon. The getters return the live lists, so a caller that changes
 * them changes the manager's state.
 */
package com.DraleNor.MemoryLibEx;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThemeManager {
	
	private Context context;
	private List<Theme> themes = null;	
	private List<Icon> icons = null;
	private List<String> tracks = null; 

	public String themeName;
	public String matchSound;
	public String selectSound;
	public String loseSound;
	public String winSound;
	
	public ThemeManager(Context c) {
		this.context = c;
		Initialize();
	}

	/**
	 * Walks the pull parser one event at a time, acting only on start tags, which it matches
	 * case-insensitively by lower-casing the name. A parse or I/O error is printed and ends the
	 * walk, keeping whatever was collected so far. The parser is closed in both cases.
	 */
	public void Initialize() {
		// Get the relevant data from the xml file:
		XmlResourceParser xpp = context.getResources().getXml(R.xml.theme);

		themes = new ArrayList<Theme>();
		icons = new ArrayList<Icon>();
		tracks = new ArrayList<String>();

		try {
			int eventType = xpp.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagname;

				switch (eventType) {
				case XmlPullParser.START_TAG:
					tagname = xpp.getName();
					tagname = tagname.toLowerCase();

					// Get theme name:
					if (tagname.equals("blackangelsoftware")) {
						themeName = xpp.getAttributeValue(null, "Name");
					}
					// Get sounds:
					else if (tagname.equals("matchsound")) {
						// A sound tag counts only when it has exactly one attribute; otherwise the
						// earlier value, null at first, stays.
						if (xpp.getAttributeCount() == 1)
							matchSound = xpp.getAttributeValue(null, "FileName");
					} else if (tagname.equals("selectsound")) {
						if (xpp.getAttributeCount() == 1)
							selectSound = xpp.getAttributeValue(null, "FileName");
					} else if (tagname.equals("losesound")) {
						if (xpp.getAttributeCount() == 1)
							loseSound = xpp.getAttributeValue(null, "FileName");
					} else if (tagname.equals("winsound")) {
						if (xpp.getAttributeCount() == 1)
							winSound = xpp.getAttributeValue(null, "FileName");
					}
					// Get tracks:
					else if (tagname.equals("track")) {
						if (xpp.getAttributeCount() == 1) {
							tracks.add(xpp.getAttributeValue(null, "FileName"));
						}
					}
					// Get icons:
					else if (tagname.equals("icon")) {
						Icon i = new Icon();
						// A missing or non-numeric ID makes parseInt throw NumberFormatException,
						// which neither catch handles, so it leaves Initialize and the
						// constructor.
						i.ID = Integer.parseInt(xpp.getAttributeValue(null, "ID"));
						i.Name = xpp.getAttributeValue(null, "Name");
						i.MatchSound = xpp.getAttributeValue(null, "MatchSound");
						i.ImageName = xpp.getAttributeValue(null, "Image");
						icons.add(i);
						
					}
					// Get themes:
					else if (tagname.equals("theme")) {
						Theme t = new Theme();
						t.Name = xpp.getAttributeValue(null, "Name");
						t.Background = xpp.getAttributeValue(null, "Background");
						t.Music = xpp.getAttributeValue(null, "Music");
						t.GradientStart = xpp.getAttributeValue(null, "GradientStart");
						t.GradientEnd = xpp.getAttributeValue(null, "GradientEnd");
						t.FontColor = xpp.getAttributeValue(null, "FontColor");
						t.IconBack = xpp.getAttributeValue(null, "BackImage");
						themes.add(t);
					}					
					break;

				case XmlPullParser.END_TAG:
					tagname = xpp.getName();
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Close resources:
			xpp.close();
		}
	}
	
	
	public void addTheme(Theme theme) {
		themes.add(theme);
	}
	
	public void addIcon(Icon icon) {
		icons.add(icon);		
	}
	
	/**
	 * The index is the position in XML order, not the icon's ID attribute.
	 */
	public Icon getIcon(int index) {
		return icons.get(index);		
	}
	
	public Theme getTheme(int index) {
		return themes.get(index);
	}
	
	public Theme getRandomTheme() {
		// With no themes loaded, nextInt(0) throws IllegalArgumentException.
		Random r = new Random();
		int index = r.nextInt(themes.size());
		return themes.get(index);
	}
	
	/**
	 * Throws IllegalArgumentException the same way when no track tags were read.
	 */
	public String getRandomTrack() {
		Random r = new Random();
		int index = r.nextInt(tracks.size());
		return tracks.get(index);
	}
	
	public List<Theme> getThemes() {
		return themes;
	}
	
	public List<Icon> getIcons() {
		return icons;
	}
	
	
	public List<String> getTracks() {
		return tracks;
	}
}
