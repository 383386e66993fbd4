/*
 * Supplies the child fragments of a tabbed pager in list order and gives each tab a padded title.
 * Positions 0, 1 and 2 are titled contents, bookmarks and notes, so the list order must match.
 */
package com.elrino.bookreader.ui.reader.adapter

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.elrino.bookreader.R

class MorePagerAdapter(
    private val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val listChildFragment: List<Fragment>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return listChildFragment.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Any position past 2 falls back to the contents title.
        val title = when(position) {
            0 -> activity.getString(R.string.contents)
            1 -> activity.getString(R.string.bookmarks)
            2 -> activity.getString(R.string.notes)
            else -> activity.getString(R.string.contents)
        }
        // Four spaces on each side widen the tab label, e.g. "    Notes    ".
        return ("    %s    ").format(title)
    }

    override fun getItem(position: Int): Fragment {
        return listChildFragment[position]
    }

}
