/*
 * Gives the tests three readers. start builds the activity an intent names, texts collects shown
 * text from an entity tree, and field reads a private field by reflection.
 */
package com.DraleNor.MemoryLibEx;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.text.ChangeableText;
import org.robolectric.Robolectric;

/** What the tests and the starter read off the game. */
final class Screen {

	/** Starts the activity that an intent names, as Android would. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
		// The intent must name a component; an implicit intent has a null component and fails
		// here.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		// The intent is passed along so that the activity's getIntent returns it.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The texts shown under an entity, in drawing order. */
	static List<String> texts(Entity entity) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < entity.getChildCount(); i++) {
			Entity child = entity.getChild(i);
			if (child instanceof ChangeableText) texts.add(((ChangeableText) child).getText());
			// Recurses after adding the child's own text, so a parent's text comes before its
			// children's.
			texts.addAll(texts(child));
		}
		return texts;
	}

	/** A private field of the game's own, read as the tests see what it plays. */
	static Object field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the owner's own class, not its superclasses; a
			// missing name fails the test.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
