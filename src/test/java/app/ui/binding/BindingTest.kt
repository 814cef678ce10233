package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.vip.model.IntegralDetails
import com.misalia.wanxiangapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun viewBindingInflatesItsLayoutAndFindsItsViews() {
        val parent = FrameLayout(inflater.context)
        val binding = ActivityAboutUsBinding.inflate(inflater, parent, true)
        assertSame(binding.root, parent.getChildAt(0))
        assertSame(binding.tvVersion, binding.root.findViewById(R.id.tvVersion))
    }

    @Test
    fun dataBindingShowsTheBoundValue() {
        val root = inflater.inflate(R.layout.item_integral_detail, null)
        val binding = IntegralDetailsBinding2(null, root)
        binding.setData(IntegralDetails("Daily sign-in", "2026-12-01", 1, "12", 5))
        binding.executePendingBindings()
        assertEquals("+5", binding.countText.text.toString())
        assertEquals("Daily sign-in", binding.typeText.text.toString())
    }
}
