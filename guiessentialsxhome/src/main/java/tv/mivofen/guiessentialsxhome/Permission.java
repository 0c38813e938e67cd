/*
 * Maps each permission constant to its node string, returned by getName.
 */
package tv.mivofen.guiessentialsxhome;

public enum Permission {
	INSTANT_TELEPORT("homeguiforessentialsx.instant-teleport");

	private final String name;

	Permission(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
