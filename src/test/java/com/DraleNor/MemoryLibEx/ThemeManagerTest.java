/*
 * Reads the bundled theme XML through ThemeManager. It checks the theme name, the three shared
 * sound names, the track and icon counts, and the fields of one icon and one theme.
 */
package com.DraleNor.MemoryLibEx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

	@Test
	public void readsThemeXml() {
		ThemeManager manager = new ThemeManager(RuntimeEnvironment.getApplication());
		assertEquals("Egypt", manager.themeName);
		assertEquals("match", manager.matchSound);
		assertEquals("lose", manager.loseSound);
		assertEquals("win", manager.winSound);
		assertEquals(7, manager.getTracks().size());
		assertEquals(12, manager.getIcons().size());
		// getIcon takes a zero-based position: position 5 holds the icon whose ID is 6.
		Icon pharaoh = manager.getIcon(5);
		assertEquals(6, pharaoh.ID);
		assertEquals("Pharaoh", pharaoh.Name);
		assertEquals("pharaoh.png", pharaoh.ImageName);
		assertEquals("soltan", pharaoh.MatchSound);
		// An icon with no match sound of its own gives null.
		assertNull(manager.getIcon(0).MatchSound);
		Theme nile = manager.getTheme(1);
		assertEquals("nile.png", nile.Background);
		assertEquals("#3C8CB4", nile.GradientStart);
		assertEquals("#FFFF80", nile.FontColor);
		assertEquals("back_nile.png", nile.IconBack);
	}
}
