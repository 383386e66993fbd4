/*
 * Builds a collapsible table-of-contents tree from TOCTree entries and shows it in a tree-style
 * RecyclerView. Construction copies the entries into the adapter's root node with `loadToc`, and
 * only then calls `load`. Entries are matched by paragraph index: the one matching `current` is
 * marked selected and its ancestors are expanded. `getCurrent` finds that entry's row. Taps on
 * leaf entries go to `actionClick`.
 */
package com.elrino.bookreader.ui.reader.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.elrino.bookreader.R
import com.elrino.bookreader.databinding.ItemContentTreeBinding
import com.github.axet.androidlibrary.widgets.TreeListView
import com.github.axet.androidlibrary.widgets.TreeRecyclerView
import org.geometerplus.fbreader.bookmodel.TOCTree

class ContentTreeAdapter(
    private val activity: Activity, private val listToc: List<TOCTree>,
    private val current: TOCTree?,
    private val actionClick: (TOCTree) -> Unit
) : TreeRecyclerView.TreeAdapter<ContentTreeAdapter.TOCHolder>() {

    /**
     * The tree must be fully built before load() runs, since load() is the last step of
     * construction.
     */
    init {
        loadToc(root, listToc)
        load()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TOCHolder {
        val binding = ItemContentTreeBinding.inflate(activity.layoutInflater, parent, false)
        return TOCHolder(binding)
    }

    override fun onBindViewHolder(holder: TOCHolder, position: Int) {
        // The item is fetched by the holder's adapter position, not the raw position argument.
        val item = getItem(holder.getAdapterPosition(this@ContentTreeAdapter))
        holder.bind(item)
    }

    /**
     * Recursive depth-first copy. For example, if current is section 2.1, that node is selected
     * and chapter 2 is expanded. Back in chapter 2's call, the expanded flag marks chapter 2
     * selected and expands its parent, so the whole path down to 2.1 is opened.
     */
    private fun loadToc(root: TreeListView.TreeNode, tree: List<TOCTree>) {
        for (t in tree) {
            val node = TreeListView.TreeNode(root, t)
            root.nodes.add(node)

            if (equals(t, current)) {
                node.selected = true
                root.expanded = true;
            }

            // Children are loaded first because only that recursive call can expand node, which
            // signals that a descendant matched current.
            if (t.hasChildren()) {
                val children = t.subtrees()
                loadToc(node, children)
                // propagate selection up
                if (node.expanded) {
                    node.selected = true
                    root.expanded = true;
                }
            }
        }
    }

    /**
     * Two entries count as equal only when both exist, both have a reference, and those references
     * share a ParagraphIndex. A null entry or a missing reference on either side gives false.
     */
    fun equals(tocTree1: TOCTree?, tocTree2: TOCTree?): Boolean {
        if (tocTree1 == null || tocTree2 == null) return false
        val reference1 = tocTree1.reference
        val reference2 = tocTree2.reference
        return reference1 != null && reference2 != null && reference1.ParagraphIndex == reference2.ParagraphIndex
    }

    /**
     * Linear scan over the adapter's rows comparing each tag with current. Returns the first
     * matching row, or -1 when current is null or no row matches.
     */
    fun getCurrent(): Int {
        val count = itemCount
        for (i in 0 until count) {
            val node = getItem(i)
            val tree = node.tag as TOCTree
            if (equals(tree, current))
                return i
        }
        return -1
    }

    inner class TOCHolder(private val binding : ItemContentTreeBinding) : TreeRecyclerView.TreeHolder(binding.root) {
        fun bind(tree : TreeListView.TreeNode) {
            binding.apply {
                val t = tree.tag!! as TOCTree
                // A leaf gets a bordered white background and no expand icon; an entry with
                // children gets a gray background and the icon.
                if (tree.nodes.isEmpty()) {
                    imgExpand.visibility = View.GONE
                    mainLayout.background =
                        ResourcesCompat.getDrawable(activity.resources,R.drawable.bg_white_gray_border_corner_10dp, null)
                } else {
                    imgExpand.visibility = View.VISIBLE
                    mainLayout.background =
                        ResourcesCompat.getDrawable(activity.resources,R.drawable.bg_light_gray_corner_10dp, null)
                }

                // Indents 30 pixels per tree level, e.g. level 2 starts 60 pixels in.
                root.setPadding(tree.level * 30, 0, 0, 0);
                // The arrow shows "less" when the node is expanded and "more" when it is
                // collapsed.
                imgExpand.background =
                    ResourcesCompat.getDrawable(activity.resources,if (tree.expanded) {
                        R.drawable.ic_expand_less_black_24dp
                    } else {
                        R.drawable.ic_expand_more_black_24dp
                    }, null)

                txtTitle.text = t.text

                // Shows the zero-based paragraph index plus one, so index 0 displays as "1". An entry
                // without a reference shows no number.
                txtPageIndex.text = t.reference?.let { ("%s").format(it.ParagraphIndex + 1) }
                root.setOnClickListener { v ->
                    val clicked = getItem(getAdapterPosition(this@ContentTreeAdapter)).tag as TOCTree
                    // Entries with children never reach actionClick; only leaves are passed on.
                    if (clicked.hasChildren())
                        return@setOnClickListener
                    actionClick.invoke(clicked)
                }
            }
        }
    }
}
