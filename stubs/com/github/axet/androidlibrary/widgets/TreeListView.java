// Stand-in for the axet android-library widgets (not served): only the members the app calls.
package com.github.axet.androidlibrary.widgets;

import java.util.ArrayList;
import java.util.List;

public class TreeListView {
    /** A node of a tree shown as a list: children, whether they are shown, its depth and its item. */
    public static class TreeNode {
        public final TreeNode parent;
        public final List<TreeNode> nodes = new ArrayList<>();
        public final int level;
        public Object tag;
        public boolean selected;
        public boolean expanded;

        /** The invisible root: its children are the top rows (level 0). */
        public TreeNode() {
            parent = null;
            level = -1;
            expanded = true;
        }

        /** A node below parent (the caller adds it to parent.nodes). */
        public TreeNode(TreeNode parent, Object tag) {
            this.parent = parent;
            this.tag = tag;
            this.level = parent == null ? 0 : parent.level + 1;
        }
    }
}
