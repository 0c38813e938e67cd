/*
 * Names inventory sizes by slot count: six chest rows of nine make 54.
 */
package tv.mivofen.guiessentialsxhome.gui.type;

public enum MenuSize {
	CHEST_6_ROW(54);

	private final int size;

	MenuSize(int size) {
		this.size = size;
	}

	public int getSize() {
		return size;
	}
}
