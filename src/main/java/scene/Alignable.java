/*
 * Declares getters and setters for vertical and horizontal alignment modes, given as ints.
 */
package scene;

public interface Alignable {
    public int getAlignVertical();

    public void setAlignVertical(int mode);

    public int getAlignHorizontal();

    public void setAlignHorizontal(int mode);
}
