/*
 * Holds two touch points and returns their planar distance, ignoring the z component.
 */
package mt.aps.bham.diffractionX.simulation;

import com.badlogic.gdx.math.Vector3;

public class Multitouch {

	public Vector3 touch1;
	public Vector3 touch2;

	public double getDistance() {
		return Math.sqrt(Math.pow(touch1.x - touch2.x, 2) + Math.pow(touch1.y - touch2.y, 2));
	}
}
