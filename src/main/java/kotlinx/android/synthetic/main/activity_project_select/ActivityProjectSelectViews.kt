package kotlinx.android.synthetic.main.activity_project_select

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brirerel.huejieoa.R

// The views of layout activity_project_select that ProjectSelectActivity and ProjectSearchTextWatcher
// reach by id name; each property looks its view up in the activity's content view.

val Activity.iv_back: ImageView
    get() = findViewById<ImageView>(R.id.iv_back)!!

val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)!!

val Activity.et_search: EditText
    get() = findViewById<EditText>(R.id.et_search)!!

val Activity.iv_clear: ImageView
    get() = findViewById<ImageView>(R.id.iv_clear)!!

val Activity.srl: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.srl)!!

val Activity.rv_project_select: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_project_select)!!

val Activity.tv_cancel: TextView
    get() = findViewById<TextView>(R.id.tv_cancel)!!
