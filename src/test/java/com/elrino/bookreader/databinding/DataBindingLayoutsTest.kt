/*
 * Inflates every layout that the generated data-binding mapper knows and checks it produces the
 * binding class named after it. It also checks that every public view field of that binding is
 * filled in. A themed AppCompatActivity supplies the inflater. Its fragment factory puts plain
 * fragments in place of the app's own, so layouts that host a NavHostFragment inflate without
 * starting real screens. assertBound walks each binding's public instance fields and recurses into
 * included bindings.
 */
package com.elrino.bookreader.databinding

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.elrino.bookreader.DataBinderMapperImpl
import com.elrino.bookreader.R
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every layout the app's data-binding mapper knows inflates to its own binding, with all views bound. */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    @Test
    fun everyDataBindingLayoutInflatesToItsOwnBindingImpl() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup so themed attributes in the layouts resolve during
        // inflation.
        controller.get().setTheme(R.style.Theme_BookReader)
        val activity = controller.setup().get()
        // The two screens with a NavHostFragment open their start destination at once; a plain
        // fragment stands in for the app's screens, which are not what this test is about.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Only AndroidX classes, such as NavHostFragment itself, are built as named; every app
            // fragment class becomes a bare Fragment.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className.startsWith("androidx.")) super.instantiate(classLoader, className) else Fragment()
        }

        val mapper = DataBinderMapperImpl()
        // The mapper answers 0 for a tag it does not know, so this keeps exactly the R.layout
        // fields whose "layout/<name>_0" tag is registered.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // The fixed count makes a layout silently dropping out of data binding fail the test.
        assertEquals(47, layouts.size)
        for (layout in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                activity.layoutInflater, layout.getInt(null), null, false
            )
            // Snake case becomes Pascal case, e.g. "activity_main" gives "ActivityMain", so the
            // expected class is "ActivityMainBindingImpl".
            val expected = layout.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            assertEquals(layout.name, "${expected}BindingImpl", binding.javaClass.simpleName)
            assertBound(layout.name, binding)
        }
    }

    /**
     * Static fields are skipped; a ViewStubProxy must still hold its stub, nested data bindings
     * are checked field by field, and plain view bindings must have a root.
     */
    private fun assertBound(where: String, binding: Any) {
        for (field in binding.javaClass.fields) {
            if (Modifier.isStatic(field.modifiers)) continue
            val value = field.get(binding)
            assertNotNull("$where.${field.name}", value)
            when (value) {
                is ViewStubProxy -> assertNotNull("$where.${field.name}.viewStub", value.viewStub)
                is ViewDataBinding -> assertBound("$where.${field.name}", value)
                is ViewBinding -> assertNotNull("$where.${field.name}.root", value.root)
            }
        }
    }
}
