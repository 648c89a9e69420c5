/*
 * Builds a colour palette with an octree. addPixels pushes each pixel down six levels, one bit per
 * channel per level, into leaves that sum RGB and count pixels. levels[i] lists the nodes created
 * at level i so that merging can run deepest first. reduceLeaves and reduce fold children into
 * parents toward a target leaf count while keeping leafCount current. getPalette averages each
 * leaf into a palette slot and stores the slot in the node, so getPaletteIndex gives meaningful
 * slots only after getPalette has run.
 */
package com.miratix.sketches;

import java.util.Vector;

public final class OctreeQuantizer implements Quantizer {
    /**
     * Number of leaf nodes, updated on every leaf creation and merge; getPalette sizes its array
     * from it.
     */
    private int leafCount = 0;
    /**
     * Six lists, one per level 0..5, holding every non-root node created at that level. The root
     * is in none of them, so its own children are never merged.
     */
    private Vector[] levels;
    private int maxColors;
    /**
     * When addPixels pushes leafCount above this value, it merges back toward it.
     */
    private int reduceThreshold;
    private OctreeNode root;

    public OctreeQuantizer() {
        setMaxColors(256);
        this.levels = new Vector[6];
        for (int i = 0; i < 6; i++) {
            this.levels[i] = new Vector();
        }
        this.root = new OctreeNode(this);
    }

    // Folds children into their parents, deepest levels first, until at most target leaves remain.
    private void reduceLeaves(int target) {
        // addShift ends as minus the number of children removed, so leafCount changes by 1 -
        // removed: folding three leaf children gives a net -2.
        int addShift = 0;
        for (int i = 4; i >= 0; i--) {
            Vector vector = this.levels[i];
            if (vector != null && vector.size() > 0) {
                // Nodes are visited from level 4 up to level 0 and, within a level, in creation
                // order; the pass returns right after the merge that reaches target.
                for (int j = 0; j < vector.size(); j++) {
                    OctreeNode node = (OctreeNode) vector.elementAt(j);
                    if (node.childCount > 0) {
                        int addShift2 = addShift;
                        for (int k = 0; k < 8; k++) {
                            OctreeNode child = node.children[k];
                            if (child != null) {
                                node.pixelCount += child.pixelCount;
                                node.redSum += child.redSum;
                                node.greenSum += child.greenSum;
                                node.blueSum += child.blueSum;
                                node.children[k] = null;
                                node.childCount--;
                                int addShift3 = addShift2 - 1;
                                // Removing the child from its level list keeps later passes from
                                // visiting a detached node.
                                this.levels[i + 1].removeElement(child);
                                addShift2 = addShift3;
                            }
                        }
                        node.leaf = true;
                        this.leafCount += addShift2 + 1;
                        if (this.leafCount <= target) {
                            return;
                        }
                        addShift = 0;
                    }
                }
            }
        }
    }

    /**
     * Depth-first walk that gives each leaf the next palette slot, in child order 0..7, and
     * returns the next free slot. A leaf's colour is the floored average of its sums with full
     * alpha.
     */
    private int fillPalette(OctreeNode octreeNode, int[] palette, int index) {
        int nextIndex = index;
        if (this.leafCount > this.maxColors) {
            reduceLeaves(this.maxColors);
        }
        if (octreeNode.leaf) {
            palette[nextIndex] = -16777216 | (((octreeNode.redSum / octreeNode.pixelCount) << 16) | (((octreeNode.greenSum / octreeNode.pixelCount) << 8) | (octreeNode.blueSum / octreeNode.pixelCount)));
            octreeNode.index = nextIndex;
            return nextIndex + 1;
        }
        for (int i = 0; i < 8; i++) {
            OctreeNode node = octreeNode.children[i];
            if (node != null) {
                // An inner node ends with the first slot of its last non-null child's subtree;
                // getPaletteIndex returns it when a colour's branch has no child there.
                octreeNode.index = nextIndex;
                nextIndex = fillPalette(node, palette, nextIndex);
            }
        }
        return nextIndex;
    }

    @Override
    public void reduce(int paletteSize) {
        int addShift = 0;
        for (int i = 4; i >= 0; i--) {
            Vector vector = this.levels[i];
            if (vector != null && vector.size() > 0) {
                for (int j = 0; j < vector.size(); j++) {
                    OctreeNode node = (OctreeNode) vector.elementAt(j);
                    if (node.childCount > 0) {
                        int addShift2 = addShift;
                        for (int k = 0; k < 8; k++) {
                            OctreeNode child = node.children[k];
                            if (child != null) {
                                node.pixelCount += child.pixelCount;
                                node.redSum += child.redSum;
                                node.greenSum += child.greenSum;
                                node.blueSum += child.blueSum;
                                node.children[k] = null;
                                node.childCount--;
                                int addShift3 = addShift2 - 1;
                                this.levels[i + 1].removeElement(child);
                                addShift2 = addShift3;
                            }
                        }
                        node.leaf = true;
                        this.leafCount += addShift2 + 1;
                        if (this.leafCount <= paletteSize) {
                            return;
                        }
                        addShift = 0;
                    }
                }
            }
        }
    }

    @Override
    public int[] getPalette() {
        int[] palette = new int[this.leafCount];
        fillPalette(this.root, palette, 0);
        return palette;
    }

    @Override
    public void addPixels(int[] pixels, int count) {
        // Only the first count entries are read, and alpha bits are ignored.
        int i = 0;
        while (i < count) {
            int pixel = pixels[i];
            OctreeNode node = this.root;
            int level = 0;
            int red = (pixel >> 16) & 0xff;
            int green = (pixel >> 8) & 0xff;
            int blue = pixel & 0xff;
            while (true) {
                int treeLevel = level;
                if (treeLevel > 5) {
                    break;
                }
                // One bit of each channel per level selects the child slot
                int mask = 128 >> treeLevel;
                // Example: red 200, green 100, blue 50 take branch 4 at level 0 (mask 128, only
                // red set) and branch 6 at level 1 (mask 64, red and green set). Levels 0..5 test
                // bits 7 down to 2, so colours differing only in the two low bits share a leaf.
                int branch = ((red & mask) != 0 ? 4 : 0) + ((green & mask) != 0 ? 2 : 0);
                if ((blue & mask) != 0) {
                    branch++;
                }
                OctreeNode child = node.children[branch];
                // A leaf child, whether a level-5 leaf or an inner node turned leaf by a merge,
                // absorbs the pixel's sums; otherwise the walk descends or creates a node.
                if (child != null && !child.leaf) {
                    node = child;
                    level = treeLevel + 1;
                } else if (child == null) {
                    node.childCount++;
                    OctreeNode child2 = new OctreeNode(this);
                    node.children[branch] = child2;
                    child2.parent = node;
                    node.leaf = false;
                    this.levels[treeLevel].addElement(child2);
                    // New level-5 nodes become leaves holding this first pixel; shallower new
                    // nodes stay inner nodes and the walk continues into them.
                    if (treeLevel == 5) {
                        child2.leaf = true;
                        child2.pixelCount = 1;
                        child2.redSum = red;
                        child2.greenSum = green;
                        child2.blueSum = blue;
                        child2.depth = treeLevel;
                        this.leafCount++;
                        break;
                    }
                    level = treeLevel + 1;
                    node = child2;
                } else {
                    child.pixelCount++;
                    child.redSum += red;
                    child.greenSum += green;
                    child.blueSum += blue;
                    break;
                }
            }
            // Checked after every pixel, so a merge pass starts as soon as leafCount passes
            // reduceThreshold.
            if (this.leafCount > this.reduceThreshold) {
                reduceLeaves(this.reduceThreshold);
            }
            i++;
        }
    }

    @Override
    public int getPaletteIndex(int color) {
        OctreeNode node = this.root;
        int red = (color >> 16) & 0xff;
        int green = (color >> 8) & 0xff;
        int blue = color & 0xff;
        int level = 0;
        while (true) {
            int treeLevel = level;
            if (treeLevel > 5) {
                return 0;
            }
            int mask = 128 >> treeLevel;
            int branch = ((red & mask) != 0 ? 4 : 0) + ((green & mask) != 0 ? 2 : 0);
            if ((blue & mask) != 0) {
                branch++;
            }
            OctreeNode child = node.children[branch];
            if (child == null) {
                return node.index;
            }
            if (child.leaf) {
                return child.index;
            }
            node = child;
            level = treeLevel + 1;
        }
    }

    public final void setMaxColors(int max) {
        this.maxColors = max;
        // The reduction threshold is twice max but at least 512: 256 colours gives 512 and 300
        // gives 600.
        this.reduceThreshold = Math.max(512, max << 1);
    }
}
