/*
 * Reads the bundled area data through the AssetsDataBase singleton and checks that two preference
 * helpers store values. A city's parent is found by following its upid. getRootAddresses gives
 * each root area together with its child areas.
 */
package com.misalia.wanxiangapp.db

import com.misalia.common.util.SPreferenceHelper
import com.misalia.wanxiangapp.util.PreferenceHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AreaLookupTest {
    @Test
    fun findsACityItsProvinceAndTheProvincesCities() = runBlocking {
        val areaDao = AssetsDataBase.getInstance().areaDao
        val city = areaDao.getAreaById(37)!!
        assertEquals("东城区", city.name)
        assertEquals("北京市", areaDao.getAreaById(city.upid)!!.name)

        // first throws if no root has id 1, and the child names must arrive in exactly this order.
        val beijing = areaDao.getRootAddresses().first { it.area?.id == 1 }
        assertEquals(listOf("东城区", "西城区", "朝阳区", "海淀区"), beijing.areas!!.map { it.name })
    }

    @Test
    fun storesAndReadsBackPreferences() {
        SPreferenceHelper.getInstance().putString("SP_USER_UUID", "u-1")
        SPreferenceHelper.getInstance().putBoolean("is_login", true)
        assertEquals("u-1", SPreferenceHelper.getInstance().getString("SP_USER_UUID"))
        assertTrue(SPreferenceHelper.getInstance().getBoolean("is_login"))

        val context = RuntimeEnvironment.getApplication()
        PreferenceHelper.getInstance(context).put("reader_font_size", 18)
        // PreferenceHelper writes to the default preferences file, named after the package with
        // "_preferences", so reading that file directly proves the value was stored there.
        assertEquals(18, context.getSharedPreferences("${context.packageName}_preferences", 0).getInt("reader_font_size", 0))
    }
}
