/*
 * Declares child management for a node tree: adding, inserting, removing by index or node, and
 * counting children. It also declares attaching to a parent, whose getter returns the imported
 * Node type.
 */
package scene;

import com.cysano.node.Node;

public interface SceneNode {
    public void insertChild(SceneNode child, int index);

    public int getChildCount();

    public void addChild(SceneNode child);

    public boolean hasChildren();

    public void removeChildAt(int index);

    public void removeChild(SceneNode node);

    public void attachTo(SceneNode parent);

    public Node getParent();
}
