// View accessors for layout_home_fragment, in place of the Kotlin Android Extensions plugin that
// generated them: each property looks its view up in the fragment's view by id.
package kotlinx.android.synthetic.main.layout_home_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.classic.common.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.talberel.huacheng.R

val Fragment.mRefreshLayout get() = view!!.findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)

val Fragment.multipleStatusView get() = view!!.findViewById<MultipleStatusView>(R.id.multipleStatusView)

val Fragment.mRecyclerView get() = view!!.findViewById<RecyclerView>(R.id.mRecyclerView)
