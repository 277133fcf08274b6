/*
 * Plain data holder for one icon (ID, names, texture region, match sound), with a copy
 * constructor.
 */
package com.DraleNor.MemoryLibEx;

import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Icon  {

	public int ID;
	public String Name;
	public String ImageName;
	public TextureRegion iconTextureRegion;
	public String MatchSound;
	
    /**
     * Name, ImageName and MatchSound are left null.
     */
    public Icon()
    {
    	ID = 0;
    	iconTextureRegion = null;
    }
    
    /**
     * Shallow copy, so the copy shares obj's TextureRegion object.
     */
    public Icon(Icon obj)
    {
    	ID = obj.ID;
    	Name = obj.Name;
    	iconTextureRegion = obj.iconTextureRegion;
    	ImageName = obj.ImageName;
    	MatchSound = obj.MatchSound;
    }
}
