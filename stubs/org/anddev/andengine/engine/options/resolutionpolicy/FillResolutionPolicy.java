// Stand-in for AndEngine's FillResolutionPolicy: the camera fills the whole view.
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Has no onMeasure in this stub; AndEngine's policy sizes the render view to all the space its
 * parent offers.
 */
public class FillResolutionPolicy {
}
