/*
 * Small working replacement for the SmoothBottomBar library (not served here): a row with one
 * entry for each item of the menu named by its app:menu attribute. A tap on another item makes it
 * active and calls onItemSelected with its index; a tap on the active item calls onItemReselected.
 */
package me.ibrahimsn.lib

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder

class SmoothBottomBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var onItemSelected: (Int) -> Unit = {}
    var onItemReselected: (Int) -> Unit = {}

    private var activeItem = 0
    private val items = ArrayList<TextView>()

    init {
        orientation = HORIZONTAL
        // Fixed colours: only app:menu is read, so the library's colour attributes in a layout
        // have no effect here.
        setBackgroundColor(Color.WHITE)
        val menuAttr = context.resources.getIdentifier("menu", "attr", context.packageName)
        val styled = context.obtainStyledAttributes(attrs, intArrayOf(menuAttr))
        val menuRes = styled.getResourceId(0, 0)
        styled.recycle()
        if (menuRes != 0) {
            val menu = MenuBuilder(context)
            MenuInflater(context).inflate(menuRes, menu)
            for (index in 0 until menu.size()) {
                val item = TextView(context)
                item.text = menu.getItem(index).title
                item.gravity = Gravity.CENTER
                item.setCompoundDrawablesWithIntrinsicBounds(null, menu.getItem(index).icon, null, null)
                item.setOnClickListener { tap(index) }
                addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
                items.add(item)
            }
        }
        setActiveItem(activeItem)
    }

    private fun tap(index: Int) {
        if (index == activeItem) {
            onItemReselected(index)
        } else {
            setActiveItem(index)
            onItemSelected(index)
        }
    }

    fun setActiveItem(index: Int) {
        activeItem = index
        items.forEachIndexed { i, item ->
            item.setTextColor(if (i == index) Color.BLACK else Color.GRAY)
            item.setBackgroundColor(if (i == index) Color.LTGRAY else Color.TRANSPARENT)
        }
    }
}
