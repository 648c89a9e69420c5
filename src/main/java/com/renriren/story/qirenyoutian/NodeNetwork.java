/*
 * Records links drawn between nine fixed points given as fractions of the view size. Each
 * unordered pair is accepted once, and stored links age each frame.
 */
package com.renriren.story.qirenyoutian;

import java.util.ArrayList;

public final class NodeNetwork {
    public static final float[][] nodes = {
            {.14F, .14F}, {.36F, .16F}, {.61F, .17F}, {.83F, .12F},
            {.16F, .26F}, {.37F, .29F}, {.58F, .26F}, {.82F, .235F},
            {.48F, .34F}
    };

    public static final class NodeLink {
        public final int from;
        public final int to;
        public float age;

        NodeLink(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    public final ArrayList<NodeLink> links = new ArrayList<>();
    public int lastNode = -1;
    public int linkCount;
    public float elapsed;

    public int nodeAt(float x, float y, float width, float height) {
        for (int i = 0; i < nodes.length; i++) {
            float dx = x - nodes[i][0] * width;
            float dy = y - nodes[i][1] * height;
            // 1600 is 40 squared, so a touch within 40 pixels hits. Overlapping hits resolve to
            // the lowest index.
            if (dx * dx + dy * dy < 1600F) return i;
        }
        return -1;
    }

    public boolean connect(float x, float y, float width, float height) {
        int node = nodeAt(x, y, width, height);
        // A link needs lastNode already holding a node index. connect only updates it after this
        // check, so it stays -1 until set from outside.
        if (lastNode < 0 || node < 0 || node == lastNode) return false;
        for (NodeLink link : links) {
            if (link.from == lastNode && link.to == node
                    || link.from == node && link.to == lastNode) {
                // A repeated pair in either direction adds nothing but still moves the current
                // node, so the chain continues from there.
                lastNode = node;
                return false;
            }
        }
        links.add(new NodeLink(lastNode, node));
        linkCount++;
        lastNode = node;
        return true;
    }

    public void reset() {
        links.clear();
        linkCount = 0;
        lastNode = -1;
        elapsed = 0;
    }

    public void advance(float dt) {
        elapsed += dt;
        for (NodeLink link : links) link.age += dt;
    }
}
