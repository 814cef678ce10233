/*
 * Only inflates WorksAlbumBinding and shows its root. The album fragments read cate_id and
 * cate_name from this activity's intent.
 */
package com.misalia.wanxiangapp.ui.create.album

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.WorksAlbumBinding

/**
 * The albums of one kind of works (extras cate_id and cate_name, e.g. "1" and "cartoon"): the nav
 * graph of WorksAlbumBinding holds the album list, an album's detail and the works picker. Nothing
 * in the app opens it; it starts by an Intent to this class.
 */
class WorksAlbumActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The starting Intent must carry the extras, because the fragments read them through
        // requireActivity().intent.
        setContentView(WorksAlbumBinding.inflate(layoutInflater).root)
    }
}
